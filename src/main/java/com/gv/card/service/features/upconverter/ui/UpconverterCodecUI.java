/*
 * Builds a left-to-right signal chain panel. It holds the input format status label, an arrow
 * connector and a channel name box. After these comes one strip per link: a connector, a link
 * label, an arrow connector and an output label. Everything is created once in the constructor.
 * Only the format label is bound to live data through the owner panel; the rest show fixed text.
 */
package com.gv.card.service.features.upconverter.ui;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.upconverter.ui.internal.Connector;
import com.gv.card.service.features.upconverter.ui.internal.LabelStatus;
import com.gv.card.service.features.upconverter.ui.internal.RoundedBorder;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class UpconverterCodecUI extends JPanel {

    private static final long serialVersionUID = 1L;

    private static final Logger log = Logger.getLogger(UpconverterCodecUI.class);
    private MTGenericPanelInterface owner;

    // content
    private final Key videoInputFormatKey;
    private final String channelName;
    private final int numberOfLinks;
    private final String[] linkLabelStrings;
    private final String[] outputLabelStrings;

    /**
     * numberOfLinks must not exceed the length of either label array, since each index below it
     * reads both arrays.
     */
    public UpconverterCodecUI(MTGenericPanelInterface owner, String channelName, Key videoInputFormatKey,
            int numberOfLinks, String[] linkLabelStrings, String[] outputLabelStrings) {

        this.owner = owner;
        this.channelName = channelName;
        this.videoInputFormatKey = videoInputFormatKey;
        this.numberOfLinks = numberOfLinks;
        this.linkLabelStrings = linkLabelStrings;
        this.outputLabelStrings = outputLabelStrings;
        initComponents();
    }

    private void initComponents() {
        this.setLayout(new MTGridLayout(4, 20));

        // input format
        LabelStatus formatLabel = new LabelStatus();
        formatLabel.setCellsForComponents(1, 5);
        // Binding registers the label with the owner so it shows the format key's info entry, and
        // the label also joins the owner's component list. When given the same key as the feature,
        // this is the entry whose name and statuses the feature rewrites.
        owner.bindItem(formatLabel, videoInputFormatKey.name(), videoInputFormatKey.info(), false);
        owner.getComponentsList().add(formatLabel);
        this.add(formatLabel, new MTGridLayoutConstraint(1, 0, 1, 6));

        // connector
        this.add(new Connector(Connector.LEFT, Connector.RIGHT_ARROW), new MTGridLayoutConstraint(1, 6, 1, 1));

        // channel name
        JLabel channelLabel = new JLabel(channelName);
        channelLabel.setHorizontalAlignment(SwingConstants.CENTER);
        channelLabel.setOpaque(true);
        channelLabel.setForeground(Color.WHITE);
        channelLabel.setBackground(Color.BLACK);
        // A black outer line around a 5-pixel white inner line frames the white-on-black channel
        // name.
        channelLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK),
                BorderFactory.createLineBorder(Color.WHITE, 5)));
        this.add(channelLabel, new MTGridLayoutConstraint(0, 7, 4, 3));

        // Each link's four components share the first constraint value i and advance along the
        // second value from 10 to 16, so one link forms one strip.
        for (int i = 0; i < numberOfLinks; i++) {
            // connecter for link
            this.add(new Connector(Connector.LEFT, Connector.RIGHT), new MTGridLayoutConstraint(i, 10, 1, 1));

            // link label
            JLabel linkLabel = new JLabel(String.format(linkLabelStrings[i]));
            linkLabel.setHorizontalAlignment(SwingConstants.CENTER);
            linkLabel.setOpaque(true);
            linkLabel.setFont(linkLabel.getFont().deriveFont(9f));
            linkLabel.setBackground(new Color(255, 255, 168));
            linkLabel.setForeground(Color.BLACK);
            linkLabel.setBorder(new RoundedBorder(Color.BLACK, 20));
            this.add(linkLabel, new MTGridLayoutConstraint(i, 11, 1, 4));

            // connector for output
            this.add(new Connector(Connector.LEFT, Connector.RIGHT_ARROW), new MTGridLayoutConstraint(i, 15, 1, 1));

            // output label
            JLabel outputLabel = new JLabel(outputLabelStrings[i]);
            outputLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
            outputLabel.setHorizontalAlignment(SwingConstants.CENTER);
            outputLabel.setOpaque(true);
            this.add(outputLabel, new MTGridLayoutConstraint(i, 16, 1, 3));
        }

    }
}
