/*
 * Carries one company and contract row from an IFS response. Each @JSONField maps a capitalized
 * JSON key onto a camel-case field.
 */
package com.selbelor.modules.extend.api.dto.ifs.result.item;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * 获取公司和域详情
 *
 */
@Data
public class IFSGetCompanyAndDomainDetailResultDTO implements Serializable {

    @JSONField(name = "Company")
    private String company;

    /**
     * The annotation binds the key as spelled, CompanyDescrption, to the correctly spelled field.
     */
    @JSONField(name = "CompanyDescrption")
    private String companyDescription;

    @JSONField(name = "Contract")
    private String contract;

    @JSONField(name = "ContractDescrption")
    private String contractDescription;

    @JSONField(name = "CompanyFinance")
    private String companyFinance;

}
