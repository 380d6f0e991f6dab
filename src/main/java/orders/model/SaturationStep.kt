/*
 * Carries a store's saturation progress (active step, total steps and a message), filled by Gson
 * from JSON and passed between Android components as a Parcelable. writeToParcel writes each
 * nullable Int as a presence flag and then its value, and SaturationStepCreator reads the same
 * sequence back, so the two must be changed together.
 */
package orders.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Class that contains the Store Saturation Steps
 */
class SaturationStep(
    @SerializedName("active_step")
    val activeStep: Int? = 0,
    @SerializedName("total_steps")
    val totalSteps: Int? = 0,
    @SerializedName("step_message")
    val stepMessage: String? = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag stands for null; 1 is followed by the value, so activeStep 3 writes 1 then 3
        // and null writes only 0.
        if (activeStep == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(activeStep)
        }

        if (totalSteps == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalSteps)
        }

        out.writeString(stepMessage)
    }

    class SaturationStepCreator : Parcelable.Creator<SaturationStep> {
        override fun newArray(size: Int): Array<out SaturationStep?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): SaturationStep {
            // Named arguments are evaluated in the order written, so the reads follow the write
            // order: activeStep flag and value, totalSteps flag and value, then the message.
            return SaturationStep(
                activeStep = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                totalSteps = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                stepMessage = parcel.readString()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaturationStep> = SaturationStepCreator()
    }
}
