package com.miranda.icontrol.beans;

import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.rmi.RemoteException;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Stand-in for the panel host's bean: a label beside a value component, bound to a key and its
 * info on the host's data, refreshed by processAllData.
 */
public abstract class MTBean extends JPanel {

    private static final long serialVersionUID = 1L;

    protected final JLabel label = new JLabel();
    protected final JComponent valueComponent;
    private MTGenericPanelInterface proxy;
    private String paramID;
    private String paramIDInfo;

    protected MTBean(JComponent valueComponent) {
        this.valueComponent = valueComponent;
        setCellsForComponents(1, 1);
    }

    public void setCellsForComponents(int labelCells, int componentCells) {
        removeAll();
        setLayout(new MTGridLayout(1, labelCells + componentCells));
        add(label, new MTGridLayoutConstraint(0, 0, 1, labelCells));
        add(valueComponent, new MTGridLayoutConstraint(0, labelCells, 1, componentCells));
    }

    public void bind(MTGenericPanelInterface proxy, String paramID, String paramIDInfo) {
        this.proxy = proxy;
        this.paramID = paramID;
        this.paramIDInfo = paramIDInfo;
        label.setText(paramID);
    }

    public MTGenericPanelInterface getProxy() {
        return proxy;
    }

    public String getParamID() {
        return paramID;
    }

    public String getParamIDInfo() {
        return paramIDInfo;
    }

    protected Object getData(String id) {
        try {
            return proxy.getParameter(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public abstract void processAllData();

}
