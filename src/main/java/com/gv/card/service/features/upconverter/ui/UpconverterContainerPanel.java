/*
 * Wraps the mapping controls and the codec chain in one titled group pane that fills this panel's
 * single cell. The same name titles the group and labels the channel in the codec chain. The
 * format key, link count and label arrays pass straight through to the codec panel.
 */
package com.gv.card.service.features.upconverter.ui;

import com.gv.card.service.commons.key.Key;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class UpconverterContainerPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private static final Logger log = Logger.getLogger(UpconverterContainerPanel.class);
    private MTGenericPanelInterface owner;

    public UpconverterContainerPanel(MTGenericPanelInterface owner, String name, Key mappingKey, Key vpidStandardKey,
        Key format3GKey, Key videoInputFormatKey, int numberOfLinks, String[] linkLabelStrings,
        String[] outputLabelStrings) {

        this.owner = owner;

        this.setLayout(new MTGridLayout(1, 1));

        // Both child panels are added to the group pane rather than to this panel.
        JPanel groupPanel = MTGenericPanel.createGroupPane(this, name, 20, 20, 0, 0, 1, 1);

        // upconverter mapping

        UpconverterMappingUI mappingUI = new UpconverterMappingUI(owner, mappingKey, vpidStandardKey, format3GKey);
        groupPanel.add(mappingUI, new MTGridLayoutConstraint(2, 1, 6, 10));

        // upconverter codec chain
        UpconverterCodecUI codecUI = new UpconverterCodecUI(owner, name, videoInputFormatKey, numberOfLinks,
                linkLabelStrings, outputLabelStrings);
        groupPanel.add(codecUI, new MTGridLayoutConstraint(12, 1, 6, 19));

    }

}
