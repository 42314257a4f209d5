/*
 * Keeps two status displays in step with four boolean input flags and the input format. These are
 * a per-channel input format status and a dashboard entry. init first claims ownership of both
 * status info entries and pushes a "No Input" starting state, then registers two units of work.
 * Afterwards, each StateChangeEvent is routed by its id. The channel alias recomputes a status
 * number and writes it into the input format info. The dashboard alias builds a text and a status
 * number, and republishes the dashboard info only when either changed. All outputs of one event
 * are gathered into one RuntimeMessage and pushed with a single set.
 */
package com.gv.card.service.features.upconverter;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyUtils;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatus;
import com.miranda.icontrol.service.MTStatusInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

public class UpconverterFeature extends AbstractFeature {

    private static final Logger log = Logger.getLogger(UpconverterFeature.class);

    // UI Metadata
    private final UiMetadataProvider uiMetadataProvider;

    // Keys
    private final Key videoInputFormatKey;
    private final Key videoInputValidKey;
    private final Key videoInputSupportedKey;
    private final Key videoCarrierPresentKey;
    private final Key videoRefMismatchKey;
    private final Key videoInputKey;
    private final Key dashboardKey;

    /**
     * Written into the name of the input format info entry on every channel status update.
     */
    private final String ucInputName;

    // UnitOfWork aliases for video channel status and dashboard
    private final String videoChannelUnitOfWork;
    private final String dashboardUnitOfWork;

    // Initial Statuses
    private MTStatus[] videoInputStatuses = new MTStatus[] {
            new MTStatus("No Input", "No Input", "No Input", 0) };
    private MTStatus[] dashboardStatuses = new MTStatus[] {
            new MTStatus("No Input", "No Input", "No Input", 0) };

    public UpconverterFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider,
        Key videoInputFormatKey, Key videoInputValidKey, Key videoInputSupportedKey, Key videoCarrierPresentKey,
        Key videoRefMismatchKey, Key dashboardKey, Key videoInputKey, String ucInputName) {

        super(stateHandler);
        this.uiMetadataProvider = uiMetadataProvider;

        // store keys
        this.videoInputFormatKey = videoInputFormatKey;
        this.videoInputValidKey = videoInputValidKey;
        this.videoInputSupportedKey = videoInputSupportedKey;
        this.videoCarrierPresentKey = videoCarrierPresentKey;
        this.videoRefMismatchKey = videoRefMismatchKey;
        this.videoInputKey = videoInputKey;
        this.dashboardKey = dashboardKey;
        // Aliases are the key names with _UNIT_OF_WORK appended. updated() tells events apart only
        // by these ids, so the two key names must differ to keep channel and dashboard events
        // apart.
        this.videoChannelUnitOfWork = videoInputKey.name().concat("_UNIT_OF_WORK");
        this.dashboardUnitOfWork = dashboardKey.name().concat("_UNIT_OF_WORK");
        this.ucInputName = ucInputName;
    }

    @Override
    public String getInfo() {
        return "Upconverter feature";
    }

    @Override
    public void init() {
        // Ownership and the initial status are set up before any interest is registered, so the
        // starting state is already pushed when the first event can arrive.
        requestOwnerships();
        addInterests();
    }

    private void requestOwnerships() {

        RuntimeMessage message = new RuntimeMessage();
        // The message is keyed by the keys' info strings, and its key set is the source of both
        // ownership lists below.
        message.addParameter(videoInputKey.info(), new MTParameter(
                new MTStatusInfo(this.uiMetadataProvider.getLabel(this.videoInputKey.name()), videoInputStatuses),
                23, true, 1));
        message.addParameter(dashboardKey.info(), new MTParameter(
                new MTStatusInfo(this.uiMetadataProvider.getLabel(this.dashboardKey.name()), dashboardStatuses),
                23, true, 1));

        getStateHandler().requestOwnership(Collections.singleton(
                new UnitOfWork("ownedInfos", new ArrayList<String>(message.getAllParameters().keySet()))),
                StateHandler.PushStrategyType.FORCE_SET);

        // Value keys are derived from each info key with KeyUtils.getKeyFromInfo, so ownership
        // covers both the info entries and their values.
        getStateHandler().requestOwnership(Collections.singleton(
                new UnitOfWork("ownedValues", message.getAllParameters().keySet().stream()
                        .map(paramInfo -> KeyUtils.getKeyFromInfo(paramInfo)).collect(Collectors.toList()))),
                StateHandler.PushStrategyType.FORCE_SET);

        // This is added after both ownership lists are built, so it goes out with the set below
        // but does not change those lists. The dashboard value starts at 0.
        message.addParameter(dashboardKey.name(), 0);

        // force the initial status
        getStateHandler().set(message);

        // The input format info is owned separately and is not part of the initial set;
        // updateChannelStatus republishes it later.
        getStateHandler().requestOwnership(Collections.singleton(new UnitOfWork(videoInputFormatKey.info())),
                StateHandler.PushStrategyType.FORCE_SET);
    }

    /**
     * The dashboard unit also watches the format value and the dashboard info, which
     * updateDashboard reads from the event state. The channel unit needs neither, because
     * updateChannelStatus fetches the format info from the state handler.
     */
    private void addInterests() {

        Set<UnitOfWork> interests = new HashSet<UnitOfWork>();

        List<String> videoChannelInterests = new LinkedList<String>(
                Arrays.asList(videoCarrierPresentKey.name(), videoInputSupportedKey.name(), videoInputValidKey.name()
                        , videoRefMismatchKey.name()));
        interests.add(new UnitOfWork(videoChannelUnitOfWork, videoChannelInterests));

        List<String> dashboardInterests = new LinkedList<String>(
                Arrays.asList(videoCarrierPresentKey.name(), videoInputSupportedKey.name(), videoInputValidKey.name()
                        , videoRefMismatchKey.name(), videoInputFormatKey.name(), dashboardKey.info()));
        interests.add(new UnitOfWork(dashboardUnitOfWork, dashboardInterests));

        getStateHandler().addInterests(interests);

    }

    /**
     * An id matching neither alias leaves the message empty, and set is still called with it.
     */
    @Override
    public void updated(StateChangeEvent workEvent) {

        String id = workEvent.getId();
        RuntimeMessage state = workEvent.getState();
        RuntimeMessage message = new RuntimeMessage();

        if (videoChannelUnitOfWork.equals(id)) {
            updateChannelStatus(state, message);
        }

        if (dashboardUnitOfWork.equals(id)) {
            updateDashboard(state, message);
        }

        getStateHandler().set(message);
    }

    /**
     * Every status in the format info gets the same computed number, and the info's name is
     * replaced by ucInputName. The object returned by get is changed in place and then added to
     * the message. This happens only when it is an MTParameter wrapping an MTStatusInfo.
     */
    private void updateChannelStatus(RuntimeMessage state, RuntimeMessage message) {
        log.info("updateChannelStatus()");

        Boolean carrierPresent = state.getBooleanParameter(videoCarrierPresentKey.name());
        Boolean inputSupported = state.getBooleanParameter(videoInputSupportedKey.name());
        Boolean inputValid = state.getBooleanParameter(videoInputValidKey.name());
        Boolean refMismatch = state.getBooleanParameter(videoRefMismatchKey.name());

        // determine status
        int inputStatus = determineInputStatus(carrierPresent, inputSupported, inputValid, refMismatch);

        // send upconverter input format element
        Object infoParamObject = getStateHandler().get(videoInputFormatKey.info());

        if (infoParamObject instanceof MTParameter) {
            MTParameter parameter = (MTParameter) infoParamObject;
            if (parameter.getValue() instanceof MTStatusInfo) {
                MTStatusInfo info = (MTStatusInfo) parameter.getValue();
                info.name = ucInputName;

                for (MTStatus mtStatus : info.status) {
                    mtStatus.status = inputStatus;
                }

                // send input format
                message.addParameter(videoInputFormatKey.info(), infoParamObject);
            }
        }

    }

    /**
     * Returns -1 when any flag is null or the carrier is absent. It returns 1 when the input is
     * valid and supported with no reference mismatch, and 3 otherwise. Example: carrier, valid and
     * supported true with mismatch true gives 3.
     */
    private int determineInputStatus(Boolean carrierPresent, Boolean inputSupported, Boolean inputValid,
            Boolean refMismatch) {

        int inputStatus = -1;

        if (carrierPresent == null || inputSupported == null || inputValid == null || refMismatch == null) {
            inputStatus = -1;
        } else if (!carrierPresent) {
            inputStatus = -1;
        } else {

            if (inputValid && inputSupported && !refMismatch) {
                inputStatus = 1;
            } else {
                inputStatus = 3;
            }

        }

        return inputStatus;
    }

    /**
     * Checks run top to bottom, so a null format wins over everything: a null format with all
     * flags true still gives " Video format unknown". The result always starts with one space.
     * Example: known format, carrier and valid true, supported false, mismatch false gives the
     * display format followed by ", not supported".
     */
    private String buildDashboardText(String videoFormat, Boolean carrierPresent, Boolean inputSupported,
            Boolean inputValid, Boolean refMismatch) {

        // to create the required dashboard status
        StringBuilder sb = new StringBuilder(" ");

        // check video format to build the overall text
        String uiFriendlyVideoFormat = "";
        if (videoFormat != null) {
            // The raw format value is turned into its display text through the UI metadata, and
            // only when it is present.
            uiFriendlyVideoFormat = this.uiMetadataProvider.getValue(this.videoInputFormatKey.name(), videoFormat);
        }

        if (videoFormat == null) {
            sb.append("Video format unknown");
        } else if (carrierPresent == null || inputSupported == null || inputValid == null || refMismatch == null) {
            sb.append(uiFriendlyVideoFormat + ", status unknown");
        } else if (carrierPresent && inputValid && inputSupported && !refMismatch) {
            sb.append(uiFriendlyVideoFormat);
        } else if (carrierPresent && inputValid && inputSupported && refMismatch) {
            sb.append(uiFriendlyVideoFormat + ", reference mismatch");
        } else if (carrierPresent && inputValid && !inputSupported) {
            sb.append(uiFriendlyVideoFormat + ", not supported");
        } else if (carrierPresent && !inputValid) {
            sb.append("Video/TRS error");
        } else if (!carrierPresent) {
            sb.append("No carrier");
        } else {
            sb.append("Carrier status cannot be determined");
        }

        return sb.toString();

    }

    /**
     * Text and status number come from the same four flags, so the displayed message and its
     * status never disagree.
     */
    private void updateDashboard(RuntimeMessage state, RuntimeMessage message) {

        Boolean carrierPresent = state.getBooleanParameter(videoCarrierPresentKey.name());
        Boolean inputSupported = state.getBooleanParameter(videoInputSupportedKey.name());
        Boolean inputValid = state.getBooleanParameter(videoInputValidKey.name());
        Boolean refMismatch = state.getBooleanParameter(videoRefMismatchKey.name());
        String videoFormat = state.getStringParameter(videoInputFormatKey.name());

        String text = buildDashboardText(videoFormat, carrierPresent, inputSupported, inputValid, refMismatch);

        // determine status
        int status = determineInputStatus(carrierPresent, inputSupported, inputValid, refMismatch);

        // get dashboard status
        Object infoParamObject = state.getParameter(dashboardKey.info());

        if (infoParamObject instanceof MTParameter) {
            MTParameter parameter = (MTParameter) infoParamObject;
            if (parameter.getValue() instanceof MTStatusInfo) {
                MTStatusInfo info = (MTStatusInfo) parameter.getValue();

                // check existing vs. new
                if (info.status[0].status != status || !info.status[0].message.equals(text)) {
                    info.status[0] = new MTStatus(text, status, text);
                    message.addParameter(dashboardKey.info(), infoParamObject);
                }

            }
        }
    }

}
