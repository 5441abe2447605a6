/*
 * Extends the sample check project with one statusType string naming the kind of status change.
 * Lombok generates accessors, constructors and a toString including inherited fields.
 */
package com.selbelor.modules.sample.vo;

import com.selbelor.modules.sample.entity.PurchaseSampleCheckProject;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper=true)
public class PurchaseSampleCheckProjectVO extends PurchaseSampleCheckProject {

    private static final long serialVersionUID = 1L;

    @Schema(description = "状态变更类型")
    private String statusType;
}
