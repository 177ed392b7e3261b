/*
 * Builds a training screen's title in two steps. The key picks a question string, and a
 * device-type name is inserted into that question as its format argument. Both lookups fall back
 * to a default for values they do not list.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.tv.axel.R;

/**
 * Fills a training screen's title with the question for the key under test and the device type.
 */
public final class IrLayoutHelper {
    private IrLayoutHelper() {
    }

    public static void bind(View view, RemoteKey remoteKey, DeviceType deviceType) {
        int questionId;
        switch (remoteKey) {
            case VOLUME:
                questionId = R.string.ir_question_volume;
                break;
            case POWER:
                questionId = R.string.ir_question_power;
                break;
            // Input and any unlisted key share the input question.
            default:
                questionId = R.string.ir_question_input;
                break;
        }
        int deviceTypeId;
        switch (deviceType) {
            case SOUNDBAR:
                deviceTypeId = R.string.device_type_soundbar;
                break;
            case RECEIVER:
                deviceTypeId = R.string.device_type_receiver;
                break;
            case HDMI_DEVICE:
                deviceTypeId = R.string.device_type_hdmi_device;
                break;
            // Television is the fallback, so any device type not listed above is named as a TV.
            default:
                deviceTypeId = R.string.device_type_tv;
                break;
        }
        TextView title = view.requireViewById(R.id.title);
        // The device name is resolved first and passed as the question's format argument, so the
        // question string must take one string argument.
        title.setText(view.getContext().getString(questionId, view.getContext().getString(deviceTypeId)));
    }
}
