// Stands in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView), which Maven Central does not serve.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
