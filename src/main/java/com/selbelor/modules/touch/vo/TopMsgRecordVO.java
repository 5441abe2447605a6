/*
 * Adds a list of string values to the record entity, with Lombok-generated accessors.
 */
package com.selbelor.modules.touch.vo;

import com.selbelor.modules.touch.entity.TopManMsgRecord;
import lombok.Data;

import java.util.List;

@Data
public class TopMsgRecordVO extends TopManMsgRecord {

    List<String> autoMaticValue;

}
