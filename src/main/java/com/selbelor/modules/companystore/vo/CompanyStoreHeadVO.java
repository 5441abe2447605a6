/*
 * Extends the store head entity with a captcha and three child lists, so one object carries a head
 * together with its items and topman data.
 */
package com.selbelor.modules.companystore.vo;

import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.entity.CompanyStoreItem;
import com.selbelor.modules.companystore.entity.CompanyStoreTopmanItem;
import com.selbelor.modules.companystore.entity.CompanyStoreTopmanRecord;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * The all-args constructor takes only the four fields declared here, not inherited ones.
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class CompanyStoreHeadVO extends CompanyStoreHead {

    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 1L;

    /** 验证码 */
    private String captcha;

    /**
     * Lists stay null after the no-arg constructor.
     */
    private List<CompanyStoreItem> companyStoreItemList;

    private List<CompanyStoreTopmanItem> companyStoreTopmanItemList;

    private List<CompanyStoreTopmanRecord> companyStoreTopmanRecordList;
}
