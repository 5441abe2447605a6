/*
 * Extends the goods head entity with an id list and lists of its child records: goods items, plus
 * topman, video and live items and records. Lombok generates accessors, a no-argument constructor
 * and a toString that includes the parent's fields.
 */
package com.selbelor.modules.companystore.vo;

import com.selbelor.modules.companystore.entity.CompanyGoodsHead;
import com.selbelor.modules.companystore.entity.CompanyGoodsItem;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveItem;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveRecord;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanItem;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanRecord;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoItem;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoRecord;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class CompanyGoodsHeadVO extends CompanyGoodsHead {
    private static final long serialVersionUID = 1L;
    /**
     * ids is separate from the inherited head fields and holds a list of id strings for requests
     * that act on several heads at once.
     */
    private List<String> ids;
    private List<CompanyGoodsItem> companyGoodsItem;
    private List<CompanyGoodsTopmanItem> companyGoodsTopmanItemList;
    private List<CompanyGoodsTopmanRecord> companyGoodsTopmanRecordList;
    private List<CompanyGoodsVideoItem> companyGoodsVideoItemList;
    private List<CompanyGoodsVideoRecord> companyGoodsVideoRecordList;
    private List<CompanyGoodsLiveItem> companyGoodsLiveItemList;
    private List<CompanyGoodsLiveRecord> companyGoodsLiveRecordList;

}
