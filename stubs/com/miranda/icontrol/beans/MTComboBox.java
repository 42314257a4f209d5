package com.miranda.icontrol.beans;

import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Stand-in for the panel host's combo box: a label beside a combo box showing its key's current
 * value. It sends nothing back, so setSendString changes nothing here.
 */
public class MTComboBox extends MTBean {

    private static final long serialVersionUID = 1L;

    private final DefaultComboBoxModel<Object> model;
    private boolean useInset = true;
    private boolean framed = true;

    public MTComboBox() {
        this(new DefaultComboBoxModel<Object>());
    }

    private MTComboBox(DefaultComboBoxModel<Object> model) {
        super(new JComboBox<Object>(model));
        this.model = model;
        updateBorder();
    }

    public void setUseInset(boolean useInset) {
        this.useInset = useInset;
        updateBorder();
    }

    public void setFramed(boolean framed) {
        this.framed = framed;
        updateBorder();
    }

    public void setSendString(boolean sendString) {
    }

    private void updateBorder() {
        setBorder(BorderFactory.createCompoundBorder(framed ? BorderFactory.createEtchedBorder() : null,
                useInset ? BorderFactory.createEmptyBorder(2, 2, 2, 2) : null));
    }

    @Override
    public void processAllData() {
        Object value = getData(getParamID());
        if (!Objects.equals(value, model.getSelectedItem())) {
            model.removeAllElements();
            if (value != null) {
                model.addElement(value);
            }
        }
    }

}
