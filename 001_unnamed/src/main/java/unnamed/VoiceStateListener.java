/*
 * Reacts to push-to-talk recording events for the compose activity. onResult updates the static
 * isVoiceRecording flag, and on START it either stops an active voice input or starts a new
 * recording. Too-short, timeout and error results show a centered toast and reset the voice state.
 * onProgress forwards volume and level to the UI handler as message 1004 and stores the duration
 * through setRecordingMsgId, which every onResult sets back to -1.
 */
package unnamed;

import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.R;

public class VoiceStateListener implements PttEventListener {

    @Override
    public void onResult(PttResult pttState) {
        if (pttState == PttResult.START) {
            // isVoiceRecording is static, so every activity instance shares it.
            CombineComposeMsgActivity.isVoiceRecording = true;
            // A START while voice input is already active stops that input instead of starting
            // again.
            if (CombineComposeMsgActivity.isVoiceActive(activity)) {
                CombineComposeMsgActivity.stopVoiceInput(activity, null);
            } else {
                CombineComposeMsgActivity.updateVoiceOverlay(activity, false);
                CombineComposeMsgActivity.startVoiceRecording(activity);
                // These flags and transcript mode 2 are set only when a new recording starts.
                activity.isSearchMode = true;
                activity.isLocked = true;
                activity.listPresenter.setTranscriptMode(2);
            }
        } else if (pttState == PttResult.TooShort) {
            CombineComposeMsgActivity.isVoiceRecording = false;
            ToastUtils.showToastAtGravity(
                    activity.getString(R.string.compose_ptt_too_short), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            // Only the too-short case also resets the voice panel.
            CombineComposeMsgActivity.resetVoiceState(activity);
            CombineComposeMsgActivity.resetVoicePanel(activity);
        } else if (pttState == PttResult.TimeOut) {
            CombineComposeMsgActivity.isVoiceRecording = false;
            ToastUtils.showToastAtGravity(
                    activity.getString(R.string.compose_ptt_time_out), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            CombineComposeMsgActivity.resetVoiceState(activity);
            // After a timeout, message 36 reaches the UI handler 500 ms later rather than at once.
            activity.uiHandler.sendMessageDelayed(
                    activity.uiHandler.obtainMessage(36),
                    500L);
        } else if (pttState == PttResult.Error) {
            CombineComposeMsgActivity.isVoiceRecording = false;
            ToastUtils.showToastAtGravity(
                    activity.getString(R.string.compose_ptt_error), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            CombineComposeMsgActivity.resetVoiceState(activity);
        } else {
            // Any other result only clears the flag, with no toast and no reset.
            CombineComposeMsgActivity.isVoiceRecording = false;
        }
        // Runs after every branch, so each result ends with the id at -1.
        activity.composeController.setRecordingMsgId(-1L);
    }

    @Override
    public void onProgress(long duration, int volume, int level) {
        Message msg = activity.uiHandler
                .obtainMessage(1004);
        msg.arg1 = volume;
        msg.arg2 = level;
        activity.uiHandler.sendMessage(msg);
        // The duration goes through the same setter that onResult later sets to -1.
        activity.composeController.setRecordingMsgId(duration);
    }

    final CombineComposeMsgActivity activity;

    public VoiceStateListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
