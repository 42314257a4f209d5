/*
 * Drives the whole service end to end. Each test builds a fresh CardService, feeds device lines
 * through a new handler as real input would, and reads the resulting state or panel through its
 * own reader handler. Together they cover the start-up status, how the input flags map to status
 * values and dashboard text, the tracker's ownership and push rules, the panel's bound keys and
 * labels, the colour of the format status and the connector's drawing.
 */
package com.gv.card.service;

import static com.gv.card.service.CardService.CardKey.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.gv.card.device.CardDevice;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.upconverter.ui.internal.Connector;
import com.gv.card.service.features.upconverter.ui.internal.LabelStatus;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.miranda.icontrol.beans.MTBean;
import com.miranda.icontrol.beans.MTBeanConstants;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatusInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JLabel;

import org.junit.Test;

public class CardServiceTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts from fresh state.
     */
    private final CardService service = new CardService();
    /**
     * A null observer and no claims: this handler only reads, so it never blocks another client's
     * set.
     */
    private final StateHandler reader = service.tracker.apply(null);

    /**
     * Each call uses a fresh handler that owns nothing, and it sets every line of the text, one at
     * a time, before returning.
     */
    private void input(String lines) throws IOException {
        new CardDevice(service.tracker.apply(null)).read(new ByteArrayInputStream(lines.getBytes(StandardCharsets.UTF_8)));
    }

    private MTStatusInfo info(Key key) {
        // The info entry is an MTParameter wrapping an MTStatusInfo; a missing entry fails here
        // with a NullPointerException.
        return (MTStatusInfo) ((MTParameter) reader.get(key.info())).getValue();
    }

    private void assertStatus(Key key, String message, int status) {
        // Only the first status of the info is checked.
        assertEquals(message, info(key).status[0].message);
        assertEquals(status, info(key).status[0].status);
    }

    @Test
    public void startUpPublishesNoInput() {
        // Before any input, both channels show no input with status 0, and the dashboard's own
        // value is 0.
        assertStatus(VIDEO_INPUT, "No Input", 0);
        assertStatus(DASHBOARD, "No Input", 0);
        assertEquals(0, reader.get(DASHBOARD.name()));
    }

    @Test
    public void inputChannelStatusFollowsTheFlags() throws IOException {
        // Carrier, valid and supported are set, yet the status stays -1 until the reference flag
        // arrives.
        input("VIDEO_CARRIER_PRESENT=true\nVIDEO_INPUT_VALID=true\nVIDEO_INPUT_SUPPORTED=true\n");
        // The feature publishes the format's info under the name passed to it in CardService.
        assertEquals("Upconverter Input", info(VIDEO_INPUT_FORMAT).name);
        assertEquals(-1, info(VIDEO_INPUT_FORMAT).status[0].status);
        input("VIDEO_REF_MISMATCH=false\n");
        // The statuses seen here are 1 when all is well, 3 on a reference mismatch, and -1 when
        // unknown or without carrier.
        assertEquals(1, info(VIDEO_INPUT_FORMAT).status[0].status);
        input("VIDEO_REF_MISMATCH=true\n");
        assertEquals(3, info(VIDEO_INPUT_FORMAT).status[0].status);
        input("VIDEO_CARRIER_PRESENT=false\n");
        // Dropping the carrier goes back to -1 even though the other flags are still set.
        assertEquals(-1, info(VIDEO_INPUT_FORMAT).status[0].status);
    }

    @Test
    public void dashboardShowsTheFormatAndTheFirstFault() throws IOException {
        input("VIDEO_CARRIER_PRESENT=true\n");
        // With a carrier but no format yet, the text says so; every dashboard text here starts
        // with a space.
        assertStatus(DASHBOARD, " Video format unknown", -1);
        input("VIDEO_INPUT_FORMAT=1080i5994\n");
        // The raw format 1080i5994 is shown as 1080i 59.94, and the missing flags leave the status
        // unknown.
        assertStatus(DASHBOARD, " 1080i 59.94, status unknown", -1);
        input("VIDEO_INPUT_VALID=true\nVIDEO_INPUT_SUPPORTED=true\nVIDEO_REF_MISMATCH=false\n");
        assertStatus(DASHBOARD, " 1080i 59.94", 1);
        input("VIDEO_REF_MISMATCH=true\n");
        // A fault appends its reason after the format and raises the status to 3.
        assertStatus(DASHBOARD, " 1080i 59.94, reference mismatch", 3);
        // Three lines in one input: the mismatch is cleared, so the only fault left is the
        // unsupported format.
        input("VIDEO_REF_MISMATCH=false\nVIDEO_INPUT_SUPPORTED=false\nVIDEO_INPUT_FORMAT=2160p60\n");
        assertStatus(DASHBOARD, " 2160p60, not supported", 3);
        input("VIDEO_INPUT_VALID=false\n");
        // An invalid input replaces the format text entirely with the error.
        assertStatus(DASHBOARD, " Video/TRS error", 3);
        input("VIDEO_CARRIER_PRESENT=false\n");
        // Losing the carrier outranks the other faults and gives -1.
        assertStatus(DASHBOARD, " No carrier", -1);
    }

    @Test
    public void trackerRefusesOtherOwnersAndPushesChangesOrForcedSets() throws IOException {
        List<Object> pushed = new ArrayList<Object>();
        // This observer records the values carried by each event it gets.
        StateHandler watcher = service.tracker.apply(event -> pushed.add(event.getState().getAllParameters()));
        // One unit watches both keys, so a push of either key reports both values.
        watcher.addInterests(Collections.singleton(new UnitOfWork("watched", Arrays.asList("OWNED", "FREE"))));
        StateHandler owner = service.tracker.apply(null);
        // With FORCE_SET, every set by the owner pushes, even when the value is unchanged.
        owner.requestOwnership(Collections.singleton(new UnitOfWork("OWNED")), StateHandler.PushStrategyType.FORCE_SET);
        RuntimeMessage message = new RuntimeMessage();
        message.addParameter("OWNED", "1");
        // The first set pushes because the value changed; the second, with the same value, pushes
        // only because of FORCE_SET.
        owner.set(message);
        owner.set(message);
        // OWNED=2 is refused because the device's handler does not own it. The first FREE=1 pushes
        // as a new value; the repeat is unchanged and unowned, so it does not push.
        input("OWNED=2\nFREE=1\nFREE=1\n");

        assertEquals("1", reader.get("OWNED"));
        // Two pushes come from the owner's sets and one from the first FREE.
        assertEquals(3, pushed.size());
        // Each event carries all of the unit's keys in the unit's order, and the refused 2 never
        // appears.
        assertEquals("{OWNED=1, FREE=1}", pushed.get(2).toString());
    }

    /**
     * Collects label texts depth-first; a JLabel's own children are not searched.
     */
    private static void addLabelTexts(Container container, List<String> texts) {
        for (Component component : container.getComponents()) {
            if (component instanceof JLabel) {
                texts.add(((JLabel) component).getText());
            } else if (component instanceof Container) {
                addLabelTexts((Container) component, texts);
            }
        }
    }

    @Test
    public void panelBindsTheCombosAndTheFormatStatusAndDrawsEachLink() {
        MTGenericPanel panel = service.createPanel();
        List<MTBean> beans = panel.getComponentsList();
        // The bound keys come out in the order createPanel passes them.
        assertEquals(Arrays.asList("MAPPING", "VPID_STANDARD", "FORMAT_3G", "VIDEO_INPUT_FORMAT"),
                beans.stream().map(MTBean::getParamID).collect(Collectors.toList()));
        assertTrue(beans.get(3) instanceof LabelStatus);
        // The status is also bound to the format's info entry, the one the feature publishes.
        assertEquals("VIDEO_INPUT_FORMAT_INFO", beans.get(3).getParamIDInfo());

        List<String> texts = new ArrayList<String>();
        addLabelTexts(panel, texts);
        // Only the title and the first and last link and output labels are checked.
        assertTrue(texts.containsAll(Arrays.asList("Upconverter", "Link 1", "Link 4", "SDI Out 1", "SDI Out 4")));
    }

    @Test
    public void formatStatusColourFollowsThePublishedStatus() throws IOException {
        // Index 3 is the format status, as the previous test checks.
        LabelStatus formatStatus = (LabelStatus) service.createPanel().getComponentsList().get(3);
        input("VIDEO_CARRIER_PRESENT=true\nVIDEO_INPUT_FORMAT=1080i5994\nVIDEO_INPUT_VALID=true\n"
                + "VIDEO_INPUT_SUPPORTED=true\nVIDEO_REF_MISMATCH=false\n");
        // The test refreshes the bean by hand before each check.
        formatStatus.processAllData();
        assertEquals("1080i5994", formatStatus.getTextComponent().getText());
        // Status 1 shows as green, 3 as red, and -1 as the plain text-field colour.
        assertEquals(Color.green, formatStatus.getTextComponent().getBackground());
        input("VIDEO_REF_MISMATCH=true\n");
        formatStatus.processAllData();
        assertEquals(Color.red, formatStatus.getTextComponent().getBackground());
        input("VIDEO_CARRIER_PRESENT=false\n");
        formatStatus.processAllData();
        assertEquals(MTBeanConstants.TEXTFIELD_BACKCOLOR, formatStatus.getTextComponent().getBackground());
    }

    @Test
    public void connectorDrawsPlainSidesToTheEdgeAndEveryArrow() {
        // A plain left side and an arrow on the right.
        Connector connector = new Connector(Connector.LEFT, Connector.RIGHT_ARROW);
        connector.setSize(40, 20);
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // The image starts fully transparent, so its pixels read 0 and any nonzero pixel was
        // drawn.
        connector.paint(g);
        g.dispose();
        // The plain side reaches the left edge at mid-height and the arrow covers a point near the
        // right, but nothing is drawn at the right edge itself.
        assertNotEquals(0, image.getRGB(0, 10));
        assertNotEquals(0, image.getRGB(34, 13));
        assertEquals(0, image.getRGB(39, 10));

        connector = new Connector(Connector.LEFT_ARROW, Connector.RIGHT_ARROW);
        connector.setSize(40, 20);
        image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        connector.paint(g);
        g.dispose();
        // With arrows at both ends, a point near the left edge is drawn as well.
        assertNotEquals(0, image.getRGB(7, 13));
        assertNotEquals(0, image.getRGB(34, 13));
    }

}
