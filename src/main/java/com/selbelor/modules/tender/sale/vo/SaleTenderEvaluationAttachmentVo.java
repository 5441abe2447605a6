/*
 * Extends the evaluation regulation info with its sale-side evaluation attachments. Lombok
 * generates accessors, both constructors and a toString that includes the parent's fields, and the
 * Swagger tag names the type in API docs.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationRegulationInfo;
import com.selbelor.modules.tender.sale.entity.SaleTenderEvaluationAttachment;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 响应条例信息
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@Tag(name="SaleTenderEvaluationAttachmentVo", description="响应条例信息")
public class SaleTenderEvaluationAttachmentVo extends PurchaseTenderEvaluationRegulationInfo {

    /**
     * This list has no initializer, so it is null after the no-args constructor.
     */
    private List<SaleTenderEvaluationAttachment> saleTenderEvaluationAttachmentList;

}
