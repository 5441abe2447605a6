/*
 * Holds one row of available-material data: material codes, registration certificate and licence
 * details, a validity window kept as text, company, manufacturer and status, plus thirty generic
 * string slots and a header id. Lombok supplies every accessor, so the class has no logic of its
 * own.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Chain accessors make each setter return this, so calls like setMaterialNumber(x).setCompany(y)
 * can be chained.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseAvailablematerialsItemDTO extends BaseDTO {
    /**
     * A fixed id keeps Java serialization from deriving a new one when fields change.
     */
    private static final long serialVersionUID = 1L;
    /**委托方/被委托代理商*/
    private String busAccount;
    /**物料编码*/
    private String materialNumber;
    /**物料描述*/
    private String materialDesc;
    /**分类编码*/
    private String catecode;
    /**经营范围*/
    private String natureOfBusiness;
    /**风险类别*/
    private String cateRisk;
    /**证书编号*/
    private String certificateNo;
    /**持有人或备案人*/
    private String registrantOrRecorder;
    /**登记事项*/
    private String registeredName;
    /**固化方式*/
    private String curingType;
    /**保存运输方式*/
    private String storageAndTransportation;
    /**生产许可证编号*/
    private String productionLicenseNo;
    /**有效时间开始时间*/
    private String infoTime;
    /**有效时间结束时间*/
    private String endTime;
    /**期限*/
    private String termValidity;
    /**公司主体*/
    private String company;
    /**生产厂家/配产商*/
    private String manufacturer;
    /**可用物料状态*/
    private String rowMaterialStatus;

    /**
     * The thirty fbk slots are plain strings with no validation or format applied here.
     */
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20;
    private String fbk21;

    private String fbk22;

    private String fbk23;

    private String fbk24;

    private String fbk25;

    private String fbk26;

    private String fbk27;

    private String fbk28;

    private String fbk29;

    private String fbk30;
    private String headId;

}
