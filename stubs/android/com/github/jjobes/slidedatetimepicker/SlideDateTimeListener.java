// Stand-in for SlideDateTimeListener (com.github.jjobes.slidedatetimepicker), written from its caller RepairActivity.
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

/**
 * Told the date and time the user picked.
 */
public abstract class SlideDateTimeListener {

    public abstract void onDateTimeSet(Date date);
}
