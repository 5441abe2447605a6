/*
 * Declares no fields, so binding a response to it keeps no data.
 */
package com.selbelor.modules.extend.api.sap.dto;

import lombok.Data;

@Data
public class PushDeliveryToOcResp {

}
