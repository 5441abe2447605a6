/*
 * Names the component kinds option groups use; Jackson is told to write each constant in object
 * shape.
 */
package com.selbelor.modules.industryinfo.enumerate;

import com.fasterxml.jackson.annotation.JsonFormat;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum OptionComponentType {
    RButton,
    RCascader,
    RCheckbox,
    RCustomSelect,
    RSelect,
    RMultipleChoice,

}
