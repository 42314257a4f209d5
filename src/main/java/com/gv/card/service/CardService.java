/*
 * Builds the card's shared state and the panel that shows it. The constructor publishes a no-input
 * status under the input format's info key, then starts the upconverter feature on the same
 * tracker. createPanel builds a generic panel that reads values straight from that tracker. main
 * builds the service, shows the panel in a window on the Swing event thread, and then feeds the
 * card device's lines from standard input into the state until the stream ends. Every client
 * reaches the state through its own handler from tracker.apply; a handler given a null observer is
 * used here only to set and read, never to watch.
 */
package com.gv.card.service;

import static com.gv.card.service.CardService.CardKey.*;

import com.gv.card.device.CardDevice;
import com.gv.card.service.behaviour.PropertiesUiMetadataProvider;
import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.upconverter.UpconverterFeature;
import com.gv.card.service.features.upconverter.ui.UpconverterContainerPanel;
import com.gv.card.service.tracker.StateTracker;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatus;
import com.miranda.icontrol.service.MTStatusInfo;

import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The card service: the card's state and metadata with the upconverter feature started on them,
 * and the card's panel over that state.
 */
public class CardService {

    /**
     * Names of the card's state keys; each name is the key of its value and, with the info suffix,
     * of its info entry.
     */
    enum CardKey implements Key {
        VIDEO_INPUT_FORMAT, VIDEO_INPUT_VALID, VIDEO_INPUT_SUPPORTED, VIDEO_CARRIER_PRESENT, VIDEO_REF_MISMATCH,
        VIDEO_INPUT, DASHBOARD, MAPPING, VPID_STANDARD, FORMAT_3G
    }

    /**
     * Shared by the constructor, createPanel, main and the tests, each of which takes its own
     * handler from it.
     */
    final StateTracker tracker = new StateTracker();

    /**
     * Publishes the card's input-format info, as the card does before the feature claims it, then
     * starts the feature.
     */
    public CardService() {
        UiMetadataProvider uiMetadataProvider = new PropertiesUiMetadataProvider();
        RuntimeMessage message = new RuntimeMessage();
        // The info entry is an MTParameter wrapping a status info with one "No Input" status of
        // value 0; its label comes from the metadata file, or the key name if the file has none.
        message.addParameter(VIDEO_INPUT_FORMAT.info(), new MTParameter(
                new MTStatusInfo(uiMetadataProvider.getLabel(VIDEO_INPUT_FORMAT.name()),
                        new MTStatus[] { new MTStatus("No Input", "No Input", "No Input", 0) }),
                23, true, 1));
        // While no client owns the key, this set is accepted; once another client has claimed it,
        // a set from this handler would be refused and only logged.
        tracker.apply(null).set(message);

        new UpconverterFeature(tracker, uiMetadataProvider, VIDEO_INPUT_FORMAT, VIDEO_INPUT_VALID,
                VIDEO_INPUT_SUPPORTED, VIDEO_CARRIER_PRESENT, VIDEO_REF_MISMATCH, DASHBOARD, VIDEO_INPUT,
                "Upconverter Input").init();
    }

    MTGenericPanel createPanel() {
        // The handler is made once and captured, so each lookup the panel makes reads the
        // tracker's shared map as it stands at that moment.
        MTGenericPanel panel = new MTGenericPanel(tracker.apply(null)::get);
        // The count 4 matches the length of both name arrays; the test expects these label texts
        // and these four bound keys in this order.
        panel.add(new UpconverterContainerPanel(panel, "Upconverter", MAPPING, VPID_STANDARD, FORMAT_3G,
                VIDEO_INPUT_FORMAT, 4, new String[] { "Link 1", "Link 2", "Link 3", "Link 4" },
                new String[] { "SDI Out 1", "SDI Out 2", "SDI Out 3", "SDI Out 4" }));
        return panel;
    }

    public static void main(String[] args) throws IOException {
        CardService service = new CardService();
        // The Swing components are built on the event thread, while the main thread goes on to
        // block reading standard input.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Card service");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(service.createPanel());
            frame.setSize(1280, 400);
            frame.setVisible(true);
        });
        // Blocks until standard input ends; the window stays up after that, and closing it exits
        // the process.
        new CardDevice(service.tracker.apply(null)).read(System.in);
    }

}
