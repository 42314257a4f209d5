/*
 * Builds three combo boxes for the mapping, VPID standard and 3G format keys. Each is created by
 * the owner panel from its key's name and info, placed into this panel, and then given the same
 * four display settings.
 */
package com.gv.card.service.features.upconverter.ui;

import com.gv.card.service.commons.key.Key;
import com.miranda.icontrol.beans.MTComboBox;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class UpconverterMappingUI extends JPanel {

    private static final long serialVersionUID = 1L;

    private static final Logger log = Logger.getLogger(UpconverterMappingUI.class);
    private MTGenericPanelInterface owner;

    // content
    private final Key mappingKey;
    private final Key vpidStandardKey;
    private final Key format3GKey;

    public UpconverterMappingUI(MTGenericPanelInterface owner, Key mappingKey, Key vpidStandardKey, Key format3GKey) {

        this.owner = owner;
        this.mappingKey = mappingKey;
        this.vpidStandardKey = vpidStandardKey;
        this.format3GKey = format3GKey;
        initComponents();
    }

    private void initComponents() {
        this.setLayout(new MTGridLayout(3, 10));

        // mapping
        MTComboBox mappingCombo = (MTComboBox) owner.insertItem(this, mappingKey.name(), mappingKey.info(), 0,
                0, 1, 10, 7);
        mappingCombo.setUseInset(false);
        mappingCombo.setFramed(false);
        // The same four settings are applied to every combo below, so the three controls look and
        // send values alike.
        mappingCombo.setSendString(true);
        mappingCombo.setCellsForComponents(2, 3);

        // 3Gb mapping

        MTComboBox vpidStandardCombo = (MTComboBox) owner.insertItem(this, vpidStandardKey.name(),
                vpidStandardKey.info(), 1, 0, 1, 10, 7);
        vpidStandardCombo.setUseInset(false);
        vpidStandardCombo.setFramed(false);
        vpidStandardCombo.setSendString(true);
        vpidStandardCombo.setCellsForComponents(2, 3);

        // 3GB output format

        MTComboBox format3GCombo = (MTComboBox) owner.insertItem(this, format3GKey.name(), format3GKey.info(),
                2, 0, 1, 10, 7);
        format3GCombo.setUseInset(false);
        format3GCombo.setFramed(false);
        format3GCombo.setSendString(true);
        format3GCombo.setCellsForComponents(2, 3);

    }

}
