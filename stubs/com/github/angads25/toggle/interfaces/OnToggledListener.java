// Stand-in for the angads25 toggle library's listener (the library is not served): told when a
// switch is turned on or off.
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.model.ToggleableView;

public interface OnToggledListener {
    void onSwitched(ToggleableView toggleableView, boolean isOn);
}
