package com.miranda.icontrol.panel;

import com.miranda.icontrol.beans.MTBean;
import com.miranda.icontrol.beans.MTComboBox;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Stand-in for the panel host's generic panel: reads the data it is handed and refreshes its
 * listed beans every half second on the Swing thread. Type 7 items are combo boxes, the only kind
 * made here.
 */
public class MTGenericPanel extends JPanel implements MTGenericPanelInterface {

    private static final long serialVersionUID = 1L;

    private final Function<String, Object> data;
    private final List<MTBean> beans = new CopyOnWriteArrayList<MTBean>();

    public MTGenericPanel(Function<String, Object> data) {
        super(new BorderLayout());
        this.data = data;
        new Timer(500, e -> beans.forEach(MTBean::processAllData)).start();
    }

    public static JPanel createGroupPane(Container parent, String title, int rows, int cols, int row, int col,
            int rowSpan, int colSpan) {
        JPanel pane = new JPanel(new MTGridLayout(rows, cols));
        pane.setBorder(BorderFactory.createTitledBorder(title));
        parent.add(pane, new MTGridLayoutConstraint(row, col, rowSpan, colSpan));
        return pane;
    }

    @Override
    public void bindItem(MTBean bean, String id, String info, boolean sendOnChange) {
        bean.bind(this, id, info);
    }

    @Override
    public Component insertItem(Container container, String id, String info, int row, int col, int rowSpan,
            int colSpan, int type) {
        MTComboBox combo = new MTComboBox();
        bindItem(combo, id, info, false);
        container.add(combo, new MTGridLayoutConstraint(row, col, rowSpan, colSpan));
        beans.add(combo);
        return combo;
    }

    @Override
    public List<MTBean> getComponentsList() {
        return beans;
    }

    @Override
    public Object getParameter(String id) {
        return data.apply(id);
    }

}
