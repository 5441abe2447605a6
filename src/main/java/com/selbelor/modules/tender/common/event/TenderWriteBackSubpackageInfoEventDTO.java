/*
 * Carries a subpackage id, its status and an untyped event payload, built through Lombok's
 * generated builder.
 */
package com.selbelor.modules.tender.common.event;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class TenderWriteBackSubpackageInfoEventDTO {

    private String subpackageStatus;

    private String subpackageId;

    private Object event;
}
