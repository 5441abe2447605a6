/*
 * Validates batches of project approval data that arrive as JSON before they are stored. checkData
 * is the entry point: it rejects an empty array or one over 500 elements, binds the array to head
 * VOs, runs checkHead on each, rejects repeated sourceNumber values through findDuplicate, and
 * then returns the non-deleted heads already stored under those numbers. checkItems applies the
 * same duplicate check to one head's item lines but is not called from checkData. Every check uses
 * Spring's Assert, so the first failed rule throws IllegalArgumentException with its message and
 * stops the whole batch.
 */
package com.selbelor.modules.tender.approval.utils;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;
import com.selbelor.modules.tender.approval.enumerate.PurchaseTypeEnum;
import com.selbelor.modules.tender.approval.enumerate.SourceSystemEnum;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalHeadService;
import com.selbelor.modules.tender.approval.vo.TenderProjectApprovalHeadVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.Assert;

public class TenderProjectApprovalInterfaceUtils {

    /**
     * Resolved once when the class is first loaded and then shared by every static method.
     */
    private static TenderProjectApprovalHeadService tenderProjectApprovalHeadService = SpringContextUtils.getBean(TenderProjectApprovalHeadService.class);
    /**
     * 校验数据
     * @param tenderProjectApprovalListArray
     * @return
     */
    public static List<TenderProjectApprovalHead> checkData(JSONArray tenderProjectApprovalListArray) {
        // Duplicates are checked on sourceNumber, and the existing-record query below matches
        // sourceNumber against these same values.
        List<String> codes = new ArrayList<>();
        // The size cap also bounds the IN list built from sourceNumbers below to at most 500
        // values.
        Assert.isTrue(CollectionUtil.isNotEmpty(tenderProjectApprovalListArray),
                "tenderProjectApprovalListArray数据不能为空，请检查!");
        Assert.isTrue(tenderProjectApprovalListArray.size() <=500,
                "每次传送数据不能超过500条,当前数据"+tenderProjectApprovalListArray.size()+"条,请检查!");
        // Serialising back to a string and parsing again binds each element to
        // TenderProjectApprovalHeadVO, nested item and attachment lists included; only head fields
        // are checked afterwards.
        List<TenderProjectApprovalHeadVO> tenderProjectApprovalHeadVOS = JSON.parseArray(tenderProjectApprovalListArray.toJSONString(), TenderProjectApprovalHeadVO.class);
        for (TenderProjectApprovalHeadVO tenderProjectApprovalHeadVO: tenderProjectApprovalHeadVOS) {
            checkHead(tenderProjectApprovalHeadVO);
            // checkHead has already rejected a blank sourceNumber, so codes never holds null or
            // blank values when they reach the IN query.
            codes.add(tenderProjectApprovalHeadVO.getSourceNumber());
        }
        // 首先校验请求数据中是否有重复数据
        List<String> duplicate = findDuplicate(codes);
        // For codes [P1, P2, P1] duplicate is [P1], so the assertion fails with a message naming
        // [P1] and no database query runs.
        Assert.isTrue(CollectionUtil.isEmpty(duplicate),
                "项目立项数据中"+ duplicate.toString() +"存在重复数据,请检查！");
        // 查询已存在的同编号未删除数据
        QueryWrapper<TenderProjectApprovalHead> tenderProjectApprovalHeadQueryWrapper = new QueryWrapper<>();
        tenderProjectApprovalHeadQueryWrapper.lambda().eq(BaseEntity::getDeleted,CommonConstant.DEL_FLAG_0);
        tenderProjectApprovalHeadQueryWrapper.lambda().in(TenderProjectApprovalHead::getSourceNumber,codes);
        // The result may be empty; only rows whose deleted flag equals DEL_FLAG_0 are returned.
        List<TenderProjectApprovalHead> existDatas = tenderProjectApprovalHeadService.list(tenderProjectApprovalHeadQueryWrapper);
        return existDatas;
    }

    /**
     * 校验头数据
     *
     * @param tenderProjectApprovalHeadVO
     */
    public static void checkHead(TenderProjectApprovalHeadVO tenderProjectApprovalHeadVO) {
        List<String> sourceSystems = Arrays.asList("0", "1");
        Assert.isTrue(StringUtils.isNotBlank(tenderProjectApprovalHeadVO.getSourceNumber()),
                "sourceNumber项目编号字段不能为空，请检查！");
        // The allowed sourceSystem values come from SourceSystemEnum.getAllValue().
        sourceSystems = SourceSystemEnum.getAllValue();
        // A blank value is rejected here first, so it gets the "must not be empty" message rather
        // than the "not allowed" one.
        Assert.isTrue(StringUtils.isNotBlank(tenderProjectApprovalHeadVO.getSourceSystem()),
                "sourceSystem来源系统不能为空,请选 1（OA）,4（蓝凌）,请检查");
        Assert.isTrue(
                sourceSystems.contains(
                        tenderProjectApprovalHeadVO.getSourceSystem()),
                "sourceSystem来源系统只能选 1（OA）,4（蓝凌）");
    }

    /**
     * 校验行数据
     * @param tenderProjectApprovalHeadVO
     */
    public static void checkItems(TenderProjectApprovalHeadVO tenderProjectApprovalHeadVO) {
        List<String> itemNumbers = new ArrayList<>();
        // Each line must carry brand, materialNumber, requireDate, requireQuantity, taxCode and
        // taxRate; the first missing field aborts the check.
        for (TenderProjectApprovalItem approvalItem: tenderProjectApprovalHeadVO.getApprovalItemList()) {
            Assert.isTrue(StringUtils.isNotBlank(approvalItem.getBrand()),
                    "brand品牌字段不能为空，请检查！");
            Assert.isTrue(StringUtils.isNotBlank(approvalItem.getMaterialNumber()),
                    "materialNumber物料编码字段不能为空，请检查！");
            Assert.isTrue(approvalItem.getRequireDate() !=null,
                    "requireDate需求日期字段不能为空，请检查！");
            Assert.isTrue(approvalItem.getRequireQuantity() !=null,
                    "requireQuantity需求数量字段不能为空，请检查！");
            Assert.isTrue(StringUtils.isNotBlank(approvalItem.getTaxCode()),
                    "taxCode税码字段不能为空，请检查！");
            Assert.isTrue(approvalItem.getTaxRate() != null,
                    "taxRate税率字段不能为空，请检查！");
            // purchaseType is optional and is checked against PurchaseTypeEnum only when
            // non-blank; the replace turns the message's ASCII commas into full-width ones.
            if(StringUtils.isNotBlank(approvalItem.getPurchaseType())){
                Assert.isTrue(PurchaseTypeEnum.contains(approvalItem.getPurchaseType()),
                        "purchaseType采购类型错误，采购类型只能选BZ（标准）,FW（服务）,zz（转储）,WW（委外加工）,JS（寄售）".replace(",", "，"));
            }
            // itemNumber itself is not blank-checked, so two lines with a null itemNumber also
            // count as a duplicate, because the HashSet in findDuplicate accepts null.
            itemNumbers.add(approvalItem.getItemNumber());
        }
        // 判断行数据是否重复
        List<String> duplicate = findDuplicate(itemNumbers);
        // The message names the head's projectNumber, not the repeated item numbers.
        Assert.isTrue(CollectionUtil.isEmpty(duplicate),
                "项目立项"+tenderProjectApprovalHeadVO.getProjectNumber()+"存在重复数据,请检查！");
    }

    /**
     * 日期转换字符串
     *
     * @param date
     * @return
     */
    public static String parseDateStr(Date date) {
        // A null date gives an empty string instead of reaching DateUtils.formatDate.
        if (null == date) {
            return "";
        }
        return DateUtils.formatDate(date);
    }

    /**
     * Returns each extra occurrence after the first, in input order: for [A, B, A, A] the result
     * is [A, A], so a value seen n times appears n minus 1 times, and an all-distinct list gives
     * an empty list.
     */
    public static <T> List<T> findDuplicate(List<T> list) {
        Set<T> set = new HashSet<T>();
        List<T> duplicatesList = new ArrayList<>();
        for (T t : list) {
            if (!set.add(t))
                duplicatesList.add(t);
        }
        return duplicatesList;
    }
}
