package com.miranda.icontrol.panel;

import com.miranda.icontrol.beans.MTBean;

import java.awt.Component;
import java.awt.Container;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Stand-in for the panel host's panel: binds beans to keys, makes bound beans, lists the beans it
 * refreshes and reads the host's data.
 */
public interface MTGenericPanelInterface {

    void bindItem(MTBean bean, String id, String info, boolean sendOnChange);

    Component insertItem(Container container, String id, String info, int row, int col, int rowSpan, int colSpan,
            int type);

    List<MTBean> getComponentsList();

    Object getParameter(String id) throws RemoteException;

}
