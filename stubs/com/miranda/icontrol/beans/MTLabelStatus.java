package com.miranda.icontrol.beans;

import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatusInfo;

import javax.swing.JTextField;

/**
 * Stand-in for the panel host's label status: the field shows the bound value, the label the name
 * of the bound info.
 */
public class MTLabelStatus extends MTBean {

    private static final long serialVersionUID = 1L;

    public MTLabelStatus() {
        super(new JTextField());
        getTextComponent().setEditable(false);
    }

    public JTextField getTextComponent() {
        return (JTextField) valueComponent;
    }

    @Override
    public void processAllData() {
        Object value = getData(getParamID());
        getTextComponent().setText(value == null ? "" : value.toString());
        Object info = getData(getParamIDInfo());
        if (info instanceof MTParameter && ((MTParameter) info).getValue() instanceof MTStatusInfo) {
            label.setText(((MTStatusInfo) ((MTParameter) info).getValue()).name);
        }
    }

}
