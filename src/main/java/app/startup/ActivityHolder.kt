package app.startup

import com.talberel.mpt.MainActivity

/** Start of the start chain: the launch activity it works on. */
interface ActivityHolder {
    /**
     * A val, so a step can read the activity but cannot replace it through this interface.
     */
    val activity: MainActivity
}
