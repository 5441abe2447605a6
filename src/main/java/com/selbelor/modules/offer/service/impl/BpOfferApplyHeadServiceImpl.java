/*
 * Creates, updates, deletes and changes the status of offer application heads, together with their
 * interview evaluation items and attachments, and also sends notice emails and creates employee
 * records from offers. saveMain and updateMain both end in insertData, which writes the child rows
 * under the head id, and updateMain first deletes the old children so that an edit replaces them
 * all. setOfferCopyUser stores a comma-separated list of sub-account real names on the head.
 * cancelSendEmail and sendEmail later split that list and look each name up again to find
 * recipient emails. Department routing reads the org code of the apply department and matches it
 * by prefix or substring in judgeApproverByBranch, changeBpByDepartment and cancelSendEmail, and
 * updateTimeById ends in creatEmploy, which turns the offer into an employee record on trial.
 */
package com.selbelor.modules.offer.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.employ.api.service.EmployeeInfoRpcService;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.enumerate.EmployInfoStatusEnum;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
import com.selbelor.modules.offer.entity.BpOfferApplyHead;
import com.selbelor.modules.offer.entity.BpOfferApplyInterviewItem;
import com.selbelor.modules.offer.enumerate.OfferApplyStatusEnum;
import com.selbelor.modules.offer.mapper.BpOfferApplyHeadMapper;
import com.selbelor.modules.offer.service.BpOfferApplyHeadService;
import com.selbelor.modules.offer.service.BpOfferApplyInterviewItemService;
import com.selbelor.modules.offer.vo.BpOfferApplyDataImportVO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.recruit.entity.BpRecruitApplyHead;
import com.selbelor.modules.recruit.service.BpRecruitApplyHeadService;
import com.selbelor.modules.recruit.utils.FindPmoByDepartmentUtil;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.beetl.core.GroupTemplate;
import org.beetl.core.Template;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: Offer申请
 */
@Service
public class BpOfferApplyHeadServiceImpl
        extends BaseServiceImpl<BpOfferApplyHeadMapper, BpOfferApplyHead>
        implements BpOfferApplyHeadService {
    @Resource
    private BpOfferApplyInterviewItemService bpOfferApplyInterviewItemService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    @Lazy
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;
    /**
     * Same type as invokeBaseRpcService; the two email methods use this field for mail
     * configuration, while the rest of the class uses the other field.
     */
    @Autowired
    private InvokeBaseRpcService baseRpcService;
    @Autowired
    private DictService dictService;
    @Autowired
    private DictItemService dictItemService;
    @Autowired
    private EmployeeInfoRpcService employeeInfoRpcService;
    @Autowired
    private ElsEmployeInfoService elsEmployeInfoService;


    /**
     * @param bpOfferApplyHead               基本信息
     * @param bpOfferApplyInterviewItemList 综合评测
     * @param purchaseAttachmentDemandList  需求附件
     * @param purchaseAttachmentList        附件
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(BpOfferApplyHead bpOfferApplyHead,
                         List<BpOfferApplyInterviewItem> bpOfferApplyInterviewItemList,
                         List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList,
                         List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // This LoginUser is read from the session, so creator name and id come
        // from the current user.
        LoginUser loginUser = SysUtil.getLoginUser();
        //生成单据编号
        String nextCode = invokeBaseRpcService.getNextCode("srmOfferApplyNumber", bpOfferApplyHead);
        //录入人员招聘单信息
        QueryWrapper<BpRecruitApplyHead> queryWrapper = new QueryWrapper<>();
        // Links the offer to the recruit application with the same recruit number whose is_deleted
        // column is "0". If no row is found, recruitId keeps whatever value the caller sent.
        queryWrapper.eq("recruit_number", bpOfferApplyHead.getRecruitNumber());
        queryWrapper.eq("is_deleted","0");
        // The recruit service is fetched from the Spring context at call time rather than through
        // an injected field.
        BpRecruitApplyHeadService bpRecruitApplyHeadService = SpringContextUtils.getBean(BpRecruitApplyHeadService.class);
        // getOne throws if more than one row matches this recruit number, and returns null when
        // none does.
        BpRecruitApplyHead one = bpRecruitApplyHeadService.getOne(queryWrapper);
        if (one != null){
            bpOfferApplyHead.setRecruitId(one.getId());
        }
        bpRecruitApplyHeadService.getOne(queryWrapper);
        bpOfferApplyHead.setOfferNumber(nextCode);
        super.setHeadDefaultValue(bpOfferApplyHead);
        // The status fields are set after setHeadDefaultValue, so the new record starts with NEW
        // offer status and AUDIT_NEW audit status whatever that call assigns.
        bpOfferApplyHead.setOfferStatus(OfferApplyStatusEnum.NEW.getValue());
        bpOfferApplyHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        bpOfferApplyHead.setAudit("1");
        bpOfferApplyHead.setCreateBy(loginUser.getRealname());
        bpOfferApplyHead.setCreateById(loginUser.getId());
        // Copy users are resolved before the insert so that the joined names are stored in the
        // same row write.
        setOfferCopyUser(bpOfferApplyHead);
        // The head is inserted first because insertData reads its id as the foreign key for every
        // child row.
        this.baseMapper.insert(bpOfferApplyHead);
        //新增和编辑所调用的是同一个方法
        this.insertData(bpOfferApplyHead,
                bpOfferApplyInterviewItemList,
                purchaseAttachmentDemandList,
                purchaseAttachmentList);
    }

    /**
     * Maps the apply department id to an approver code from "1" to "5", or "0" when no rule
     * matches, by fetching the organization and testing its org code against fixed groups in a
     * fixed order. updateMain stores the result in fbk9.
     */
    public String judgeApproverByBranch(String department){
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
        PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectById(department);
        department = purchaseOrganizationInfoDTO.getOrgCode();
        // Codes of up to three characters are compared whole and longer codes by their first three
        // characters. The 08 and 10 checks look at the first two characters in both branches.
        if (department.length() <=3) {
            if (department.equals("042") || department.equals("030")) {
                return "1";
            }
            if (department.equals("041") || department.equals("031") || department.equals("045") || department.equals("046") || department.equals("074")) {
                return "2";
            }
            // Checks run in order and the first match wins. For example, "081" fails the two exact
            // groups and returns "3" here.
            if (department.substring(0,2).contains("08")) {
                return "3";
            }
            if (department.equals("064") || department.equals("063")) {
                return "4";
            }
            if (department.substring(0,2).contains("10")) {
                return "5";
            }
        } else {
            // Example: "07451" gives the prefix "074" and returns "2". "1012" matches no
            // three-character group, has no "08" in "10", is not 064 or 063, and returns "5" from
            // the last test.
            String substring = department.substring(0, 3);
            if (substring.equals("042") || substring.equals("030")) {
                return "1";
            }
            if (substring.equals("041") || substring.equals("031") || substring.equals("045") || substring.equals("046") || substring.equals("074")) {
                return "2";
            }
            if (department.substring(0,2).contains("08")) {
                return "3";
            }
            if (substring.equals("064") || substring.equals("063")) {
                return "4";
            }
            if (department.substring(0,2).contains("10")) {
                return "5";
            }
        }
        // Any code that matches no rule falls through to "0". For example, "0501" gives the prefix
        // "050" and the first two characters "05", which match nothing.
        return "0";
    }

    /**
     * @param bpOfferApplyHead               基本信息
     * @param bpOfferApplyInterviewItemList 综合评测
     * @param purchaseAttachmentDemandList  需求附件
     * @param purchaseAttachmentList        附件
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(BpOfferApplyHead bpOfferApplyHead,
                           List<BpOfferApplyInterviewItem> bpOfferApplyInterviewItemList,
                           List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList,
                           List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        //栏位人力负责人（fbk10）赋值
        String pmoByDepartment = FindPmoByDepartmentUtil.findPmoByDepartment(bpOfferApplyHead.getApplyDepartment());
        // The PMO lookup and the approver code are recomputed from the apply department on every
        // update, so a department change in the edit also changes fbk10 and fbk9.
        bpOfferApplyHead.setFbk10(pmoByDepartment);
        //栏位订单审批人（fbk9）赋值
        String s = judgeApproverByBranch(bpOfferApplyHead.getApplyDepartment());
        bpOfferApplyHead.setFbk9(s);
        //生成单据编号
        if (StringUtils.isBlank(bpOfferApplyHead.getOfferNumber())) {
            // A number is generated only when the edited head has none, so an existing offer
            // number is kept across edits.
            String nextCode = invokeBaseRpcService.getNextCode("srmOfferApplyNumber", bpOfferApplyHead);
            bpOfferApplyHead.setOfferNumber(nextCode);
        }
        //录入抄送人员
        setOfferCopyUser(bpOfferApplyHead);
        //更新主表信息
        int i = this.baseMapper.updateById(bpOfferApplyHead);
        // updateById returns the number of updated rows. Zero makes Assert throw
        // IllegalArgumentException, which is a RuntimeException, so the transaction rolls back and
        // no child rows are touched.
        Assert.isTrue(i != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //新增和编辑所调用的是同一个方法
        bpOfferApplyInterviewItemService.deleteByMainId(bpOfferApplyHead.getId());
        // Interview items, demand attachments and attachments under this head are all deleted
        // before insertData, so the lists passed in become the complete new set. An empty or null
        // list leaves that kind with no rows.
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(bpOfferApplyHead.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(bpOfferApplyHead.getId());
        this.insertData(bpOfferApplyHead,
                bpOfferApplyInterviewItemList,
                purchaseAttachmentDemandList,
                purchaseAttachmentList);
        // The completion email goes out only when the submitted head already carries the
        // AUDIT_FINISH audit status. It runs inside the transaction, so a runtime exception from
        // sendEmail rolls back the whole update.
        if (bpOfferApplyHead.getAuditStatus().equals(AuditStatusEnum.AUDIT_FINISH.getValue())){
            //审批通过后通知抄送人员
            sendEmail(bpOfferApplyHead);
        }
    }

    /**
     * 新增和编辑所调用的是同一个方法
     *
     * @param bpOfferApplyHead              基本信息 Head
     * @param bpOfferApplyInterviewItemList 综合评测
     * @param purchaseAttachmentDemandList  需求附件
     * @param purchaseAttachmentList        附件
     */
    private void insertData(BpOfferApplyHead bpOfferApplyHead,
                            List<BpOfferApplyInterviewItem> bpOfferApplyInterviewItemList,
                            List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList,
                            List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Each kind of child is written only when its list is non-null and non-empty. Interview
        // items get the head id and the head's system parameters through SysUtil.setSysParam, then
        // are saved in batches of up to 2000 rows.
        if (!CollectionUtils.isEmpty(bpOfferApplyInterviewItemList)) {
            for (BpOfferApplyInterviewItem entity : bpOfferApplyInterviewItemList) {
                //外键设置
                entity.setHeadId(bpOfferApplyHead.getId());
                SysUtil.setSysParam(entity, bpOfferApplyHead);
            }
            bpOfferApplyInterviewItemService.saveBatch(bpOfferApplyInterviewItemList, 2000);
        }
        if (!CollectionUtils.isEmpty(purchaseAttachmentDemandList)) {
            // Demand attachments are passed on as they are, with the head id and the business type
            // "offerApply" supplied alongside.
            invokeBaseRpcService.addPurchaseAttachmentDemandBatch(purchaseAttachmentDemandList, bpOfferApplyHead.getId(), "offerApply");
        }
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
                // Clearing the id keeps an incoming attachment id from being carried into the new
                // row; in updateMain the previous rows were deleted just before this. The uploader
                // account is taken from the head.
                attachment.setId(null);
                attachment.setHeadId(bpOfferApplyHead.getId());
                attachment.setUploadElsAccount(bpOfferApplyHead.getElsAccount());
                SysUtil.setSysParam(attachment, bpOfferApplyHead);
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * @param id
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Interview items are removed before the head, both inside one transaction, so a runtime
        // failure in either undoes both.
        bpOfferApplyInterviewItemService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    /**
     * 发布
     *
     * @param id
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publish(String id) {
        //备注: id是主表信息 id
        lambdaUpdate()
                .set(BpOfferApplyHead::getOfferStatus, OfferApplyStatusEnum.PUBLISH.getValue())
                .eq(BaseEntity::getId, id)
                .update(new BpOfferApplyHead());
    }

    /**
     * Like publish, this writes only the offer status column on the row with the given id, without
     * reading the row first. An id that matches no row changes nothing.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void cancel(String id) {
        lambdaUpdate()
                .set(BpOfferApplyHead::getOfferStatus, OfferApplyStatusEnum.CANCEL.getValue())
                .eq(BaseEntity::getId, id)
                .update(new BpOfferApplyHead());
    }

    /**
     * Builds one recipient list and sends the same rendered body to each entry, one email per
     * entry. The address parameter is the Beetl template name, not a recipient. A recipient added
     * by two rules appears twice in the list and receives two emails.
     */
    @Override
    public void cancelSendEmail(String id,String address,String subject){
        // The sender configuration is read for account "1517606", which is also the account the
        // sub-account and dictionary lookups in this method filter on.
        ElsEmailConfigDTO enterpriseEmailConfig = baseRpcService.getEmailConfig("1517606");
        List<String> list = new ArrayList<>();
        BpOfferApplyHead bpOfferApplyHead = this.baseMapper.selectById(id);
        if (StringUtils.isNotBlank(bpOfferApplyHead.getOfferCopyUser())) {
            // offerCopyUser holds real names joined by commas, as written by setOfferCopyUser, so
            // each part is looked up as a sub-account real name. Names with no match add nothing.
            String[] split = bpOfferApplyHead.getOfferCopyUser().split(",");
            if (split.length>0) {
                for (String s : split) {
                    QueryWrapper<ElsSubAccount> queryWrapper = new QueryWrapper<>();
                    // last("limit 1") keeps getOne from throwing when two sub-accounts share a
                    // real name; the first row returned is used.
                    queryWrapper.eq("realname",s).eq("els_account","1517606").last("limit 1");
                    ElsSubAccount one = elsSubAccountService.getOne(queryWrapper);
                    if (one != null) {
                        list.add(one.getEmail());
                    }
                }
            }
        }
        // Recipients are then added from the department's org code. Codes of up to three
        // characters are compared whole and longer ones by their first three characters. Group one
        // is 042 and 030; group two is 041, 031, 045 and 046.
        PurchaseOrganizationInfoDTO dept = purchaseOrganizationInfoRpcService.selectById(bpOfferApplyHead.getApplyDepartment());
        if (dept.getOrgCode().length() <= 3){
            if(dept.getOrgCode().equals("042") || dept.getOrgCode().equals("030")) {
                list.add("approver1@company.example");
            }
            if(dept.getOrgCode().equals("041") || dept.getOrgCode().equals("031") || dept.getOrgCode().equals("045") || dept.getOrgCode().equals("046")){
                list.add("approver2@company.example");
            }
        } else {
            String substring = dept.getOrgCode().substring(0, 3);
            if (substring.equals("042") || substring.equals("030") ){
                list.add("approver1@company.example");
            }
            if (substring.equals("041") || substring.equals("031") || substring.equals("045") || substring.equals("046")){
                list.add("approver2@company.example");
            }
        }
        // fbk1 on the department is read as a sub-account id, and that account's email is added.
        if (StringUtils.isNotBlank(dept.getFbk1())){
            ElsSubAccount subAccount = elsSubAccountService.getById(dept.getFbk1());
            list.add(subAccount.getEmail());
        }
        // The third fixed address is added when the first three characters contain "04" or "03",
        // so "0421" adds both the first approver address and this one. Shorter codes are checked
        // whole.
        if(dept.getOrgCode().length()>2){
            String department = dept.getOrgCode().substring(0, 3);
            if (department.contains("04") || department.contains("03")){
                list.add("approver3@company.example");
            }
        } else {
            if (dept.getOrgCode().contains("04") || dept.getOrgCode().contains("03")){
                list.add("approver3@company.example");
            }
        }
        // The two HR addresses are added for every offer, after all the department rules.
        list.add("hr1@company.example");
        list.add("hr2@company.example");
        QueryWrapper<Dict> dictQueryWrapper = new QueryWrapper<>();

        dictQueryWrapper.eq("dict_code", "post")
                .eq("els_account","1517606");
        // The position text comes from the "post" dictionary item whose value equals
        // offerPosition. The area text further down is found the same way from "area_code" and
        // entryRegion.
        Dict dict = dictService.getOne(dictQueryWrapper);
        QueryWrapper<DictItem> dictItemQueryWrapper = new QueryWrapper<>();
        dictItemQueryWrapper.eq("dict_id", dict.getId())
                .eq("item_value", bpOfferApplyHead.getOfferPosition())
                .eq("els_account","1517606");
        DictItem dictItem = dictItemService.getOne(dictItemQueryWrapper);

        // workPlanDate is rendered with a four-digit year for the template, for example
        // 2024-03-05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(bpOfferApplyHead.getWorkPlanDate());

        // clear() empties both wrappers so they can be reused for the area_code lookup without the
        // earlier conditions.
        dictQueryWrapper.clear();
        dictItemQueryWrapper.clear();

        dictQueryWrapper.eq("dict_code", "area_code")
                .eq("els_account","1517606");
        Dict area_codes = dictService.getOne(dictQueryWrapper);
        dictItemQueryWrapper.eq("dict_id", area_codes.getId())
                .eq("item_value", bpOfferApplyHead.getEntryRegion())
                .eq("els_account","1517606");
        DictItem areaItem = dictItemService.getOne(dictItemQueryWrapper);
        Map<String, Object> params = new HashMap<>();
        params.put("offerNumber",bpOfferApplyHead.getOfferNumber());
        params.put("recruitNumber",bpOfferApplyHead.getRecruitNumber());
        params.put("applyDepartment",dept.getOrgName());
        params.put("offerPosition",dictItem.getItemText());
        params.put("candidate",bpOfferApplyHead.getCandidate());
        params.put("workPlanDate",format);
        params.put("fbk3", bpOfferApplyHead.getFbk3());
        params.put("area",areaItem.getItemText());
        params.put("superiorLeader",bpOfferApplyHead.getSuperiorLeader());
        GroupTemplate groupTemplate = new GroupTemplate();
        // The named template is resolved through a GroupTemplate built with its default
        // configuration, bound to the params map and rendered once. The keys in params are the
        // variable names the template can use.
        Template template = groupTemplate.getTemplate(address);
        template.binding(params);
        String templateData = template.render();

        for (String addressee : list) {
            ElsEmailBuilder.sendEmailWithEp(enterpriseEmailConfig, addressee, subject, templateData,null,false);
        }
    }


    /**
     * Appends at most one business-partner address to list, chosen by the first matching branch.
     * Matching uses contains, so a fragment can appear anywhere in the code: "0306" contains "06"
     * and takes the first branch before the "030" test is reached. Only the last branch tests "01"
     * by equality.
     */
    public void changeBpByDepartment(String department, List<String> list) {
        PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectById(department);
        if (purchaseOrganizationInfoDTO.getOrgCode().contains("06")) {
            list.add("bp1@company.example");
        } else if (purchaseOrganizationInfoDTO.getOrgCode().contains("07") || purchaseOrganizationInfoDTO.getOrgCode().contains("047") || purchaseOrganizationInfoDTO.getOrgCode().contains("040")) {
            list.add("bp2@company.example");
        } else if (purchaseOrganizationInfoDTO.getOrgCode().contains("030") || purchaseOrganizationInfoDTO.getOrgCode().contains("042")) {
            list.add("bp3@company.example");
        } else if (purchaseOrganizationInfoDTO.getOrgCode().contains("045") || purchaseOrganizationInfoDTO.getOrgCode().contains("046") || purchaseOrganizationInfoDTO.getOrgCode().contains("031") || purchaseOrganizationInfoDTO.getOrgCode().contains("15") || purchaseOrganizationInfoDTO.getOrgCode().contains("041")) {
            list.add("bp4@company.example");
        } else if (purchaseOrganizationInfoDTO.getOrgCode().equals("01") || purchaseOrganizationInfoDTO.getOrgCode().contains("010")) {
            list.add("bp5@company.example");
        }
    }


    /**
     * Collects each template head field that has a non-blank default value into a map keyed by
     * field name, then converts that map into a head with hutool Convert, so fields without
     * defaults stay null. The template is read for templateAccount first, and for account "100000"
     * when that result is null or has no id.
     */
    @Override
    public BpOfferApplyHead buildDefaultValue(String templateAccount, String templateNumber, String templateVersion) {
        TemplateHeadDTO config = invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber,
                templateVersion);
        //如果当前账户找不到模板则使用超级租户配置的模板
        if (null == config || null == config.getId()) {
            config = invokeBaseRpcService.getTemplateConfig("100000", templateNumber,
                    templateVersion);
        }
        Map<String, String> defaultHeadMap = new HashMap<>();
        for (TemplateConfigHeadDTO configHead : config.getTemplateConfigHeadList()) {
            if (CharSequenceUtil.isNotBlank(configHead.getDefaultValue())) {
                defaultHeadMap.put(configHead.getFieldName(), configHead.getDefaultValue());
            }
        }
        BpOfferApplyHead offerApplyHead = Convert.convert(BpOfferApplyHead.class, defaultHeadMap);
        return offerApplyHead;
    }


    /*导入*/
    @Override
    public void importOfferApply(List<BpOfferApplyHead> OfferApplyHeadList, String tenant, LoginUser loginUser, String token) {
        // Heads are saved first, in batches of up to 2000. One JSON record per head is then stored
        // through saveRecord under the type "offerApplyDataImportMessage".
        this.saveBatch(OfferApplyHeadList, 2000);
        BpOfferApplyDataImportVO importVO = null;
        for (BpOfferApplyHead advertising : OfferApplyHeadList) {
            importVO = new BpOfferApplyDataImportVO(advertising, loginUser.getElsAccount(), loginUser, null);
            String infoJson = JSON.toJSONString(importVO);
            // Each record gets its own key from IdWorker.getIdStr, the MyBatis-Plus
            // snowflake-style id generator.
            String key = IdWorker.getIdStr();
            invokeBaseRpcService.saveRecord(loginUser.getElsAccount(), key, infoJson, "offerApplyDataImportMessage");
        }
    }

    @Override
    public void saveImportData(List<BpOfferApplyHead> datas) {
        // A null or empty list does nothing.
        if (datas != null && datas.size() > 0) {
            String tenant = TenantContext.getTenant();
            LoginUser loginUser = SysUtil.getLoginUser();
            String token = null;
            // Any failure to read the X-Access-Token header is swallowed and the token stays null,
            // so the import still runs.
            try {
                token = SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");
            } catch (Exception e) {
            }
            importOfferApply(datas, tenant, loginUser, token);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateTimeById(String id,String toPositionTime) {
        // Stores toPositionTime in fbk3, then creates the employee record in the same transaction.
        // creatEmploy parses the same string as yyyy-MM-dd, so a value in another format throws
        // and also rolls back the fbk3 update.
        BpOfferApplyHead bpOfferApplyHead = this.baseMapper.selectById(id);
        bpOfferApplyHead.setFbk3(toPositionTime);
        this.baseMapper.updateById(bpOfferApplyHead);
        creatEmploy(bpOfferApplyHead,toPositionTime);
    }

    /**
     * 修改计划到岗日期并发送变更邮件通知
     * @param id
     * @param planWorkDate
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updatePlanWorkDate(String id, String planWorkDate) {
        BpOfferApplyHead bpOfferApplyHead = this.baseMapper.selectById(id);
        // The pattern has a two-digit year, so the input year is read with SimpleDateFormat's
        // two-digit rule, which places it within about 80 years before and 20 years after now. If
        // parsing fails the record is not updated and no change email is sent.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd");
        try {
            Date parse = simpleDateFormat.parse(planWorkDate);
            bpOfferApplyHead.setWorkPlanDate(parse);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        this.baseMapper.updateById(bpOfferApplyHead);
        // cancelSendEmail reloads the row by id, so inside this transaction it sees the new
        // workPlanDate. The two string arguments are the template name and the email subject.
        this.cancelSendEmail(bpOfferApplyHead.getId(),"OfferApplySendWorkTimeEMail.html","OFFER申请人计划到岗日期变更邮件通知");

    }

    @Override
    public void cancel(String id, String fbk2) {
        // Records fbk2 and the CANCEL status in one update, then sends the abandonment notice
        // using the OfferApplyCcMail template.
        lambdaUpdate()
                .set(BpOfferApplyHead::getFbk2,fbk2)
                .set(BpOfferApplyHead::getOfferStatus, OfferApplyStatusEnum.CANCEL.getValue())
                .eq(BaseEntity::getId, id)
                .update(new BpOfferApplyHead());
        BpOfferApplyHead bpOfferApplyHead = this.baseMapper.selectById(id);
        cancelSendEmail(id,"OfferApplyCcMail.html","放弃OFFER邮件通知");
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // All heads in idList are deleted in one transaction, each after its interview items, so a
        // runtime failure on any id rolls back the whole batch.
        for (Serializable id : idList) {
            bpOfferApplyInterviewItemService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }


    /**
     * Sends one notice per name in offerCopyUser, to that sub-account's email and through that
     * sub-account's mail configuration. A missing configuration throws ELSBootException and stops
     * the remaining sends. The position, department and area lookups are repeated for each name.
     */
    public void sendEmail(BpOfferApplyHead bpOfferApplyHead) {
        String[] strings = bpOfferApplyHead.getOfferCopyUser().split(",");
        if (strings.length > 0) {
            for (String string : strings) {
                QueryWrapper<ElsSubAccount> elsSubAccountQueryWrapper = new QueryWrapper<>();
                elsSubAccountQueryWrapper.eq("realname",string);
                // The sub-account is matched by real name across all accounts, and getOne throws
                // if more than one row has that name.
                ElsSubAccount byId = elsSubAccountService.getOne(elsSubAccountQueryWrapper);
                ElsEmailConfigDTO config = baseRpcService.getEmailConfig(byId.getSubAccount());
                if (null == config) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_LERjdER_891222af", "未配置邮箱配置"));
                }
                QueryWrapper<Dict> dictQueryWrapper = new QueryWrapper<>();

                dictQueryWrapper.eq("dict_code", "post")
                        .eq("els_account","1517606");
                Dict dict = dictService.getOne(dictQueryWrapper);
                QueryWrapper<DictItem> dictItemQueryWrapper = new QueryWrapper<>();
                dictItemQueryWrapper.eq("dict_id", dict.getId())
                        .eq("item_value", bpOfferApplyHead.getOfferPosition());
                DictItem dictItem = dictItemService.getOne(dictItemQueryWrapper);

                // Here the department is looked up by account, the type "dept" and the apply
                // department value, while cancelSendEmail looks it up by id.
                PurchaseOrganizationInfoDTO dept = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode("1517606",
                        "dept", bpOfferApplyHead.getApplyDepartment());
                dictQueryWrapper.clear();
                dictQueryWrapper.eq("dict_code", "area_code")
                        .eq("els_account","100000");
                // The area dictionary is read from account "100000" here, while the post
                // dictionary above uses "1517606".
                Dict area_codes = dictService.getOne(dictQueryWrapper);
                dictItemQueryWrapper.clear();
                dictItemQueryWrapper.eq("dict_id", area_codes.getId())
                        .eq("item_value", bpOfferApplyHead.getEntryRegion());
                DictItem areaItem = dictItemService.getOne(dictItemQueryWrapper);
                ElsSubAccount createById = elsSubAccountService.getById(bpOfferApplyHead.getCreateById());
                // If the position item, the department or the area item is missing, a short
                // generic text is sent instead of the detailed one, so a partial lookup failure
                // still delivers a notice.
                if (dictItem == null || dept == null || areaItem == null){
                    ElsEmailBuilder.sendEmailWithEp(config, byId.getEmail(),
                            "offer申请通知",
                            "你好，有一条offer已在审批中。请确认！", null,false);
                } else {
                    ElsEmailBuilder.sendEmailWithEp(config, byId.getEmail(),
                            "offer申请通知",
                            "你好，有一条offer申请，申请人为：" + createById.getRealname()+"，offer编号：" + bpOfferApplyHead.getOfferNumber()+"，入职地区：" + areaItem.getItemText()+"，申请岗位：" + dictItem.getItemText()  + "，部门：" + dept.getOrgName() + "已在审批中。请确认！", null,false);
                }

            }
        }
    }




    /**
     * Starts from five fixed copy addresses, adds the business-partner address from
     * changeBpByDepartment, and finds the sub-accounts of account "1517606" with any of those
     * emails. It then stores their real names, not their emails, joined by commas. An address with
     * no matching sub-account contributes nothing.
     */
    public void setOfferCopyUser(BpOfferApplyHead bpOfferApplyHead) {
        String[] emails = new String[]{"cc1@company.example", "cc2@company.example", "cc3@company.example", "cc4@company.example", "cc5@company.example"};
        List<String> stringList = new ArrayList(Arrays.asList(emails));
        changeBpByDepartment(bpOfferApplyHead.getApplyDepartment(), stringList);
        QueryWrapper<ElsSubAccount> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(ElsSubAccount::getEmail, stringList);
        queryWrapper.lambda().eq(ElsSubAccount::getElsAccount, "1517606");
        List<ElsSubAccount> accountList = elsSubAccountService.list(queryWrapper);
        String name = "";
        String id = "";
        // toMap keys on the sub-account id and keeps the first name on a duplicate id, so equal
        // real names under different ids are both kept. The result is a HashMap, so the order of
        // names in the joined string is not fixed.
        Map<String, String> collect = accountList.stream().collect(Collectors.toMap(ElsSubAccount::getId, ElsSubAccount::getRealname, (k1, k2) -> k1));
        int size = collect.size();
        int i = 0;
        for (Map.Entry<String, String> sub :
                collect.entrySet()) {
            String key = sub.getKey();
            String value = sub.getValue();
            // Example: three accounts named A, B and C give "A,B,C" in map order. A comma follows
            // every name but the last, and when no account matches the field becomes an empty
            // string.
            name += value;
            i++;
            if (i != size) {
                name += ",";
            }
        }
        bpOfferApplyHead.setOfferCopyUser(name);
    }

    /**
     * Copies the candidate's personal data, department and role from the offer into a new employee
     * record with trial status. It takes the hire date from toPositionTime, derives the probation
     * end date, maps the personnel type and adds the record through elsEmployeInfoService.
     */
    public void creatEmploy(BpOfferApplyHead bpOfferApplyHead,String toPositionTime) {
        //创建员工档案
        ElsEmployeInfo elsEmployeInfo = new ElsEmployeInfo();
        // The employee template is read for account "100000" with a fixed number and version, and
        // its name, number and version are copied onto the record. The record's own account is the
        // current tenant.
        TemplateHeadDTO templateHeadDTO = invokeBaseRpcService.getTemplateConfig("100000", "TC2022120501", "1");
        elsEmployeInfo.setTemplateAccount("100000");
        elsEmployeInfo.setTemplateName(templateHeadDTO.getTemplateName());
        elsEmployeInfo.setTemplateNumber(templateHeadDTO.getTemplateNumber());
        elsEmployeInfo.setTemplateVersion(templateHeadDTO.getTemplateVersion().toString());
        elsEmployeInfo.setElsAccount(TenantContext.getTenant());
        elsEmployeInfo.setLoginName(bpOfferApplyHead.getCandidate());
        // The candidate name becomes the login name. Its pinyin form from employeeInfoRpcService
        // is used both as the pinyin login name and as the local part of the generated email.
        String namePy = employeeInfoRpcService.charToPinYin(bpOfferApplyHead.getCandidate());
        elsEmployeInfo.setLoginNamePy(namePy);
        elsEmployeInfo.setSex(bpOfferApplyHead.getSex());
        elsEmployeInfo.setBirthDate(bpOfferApplyHead.getBirthDate());
        elsEmployeInfo.setMaritalStatus(bpOfferApplyHead.getMaritalStatus());
        elsEmployeInfo.setEducation(bpOfferApplyHead.getEducation());
        elsEmployeInfo.setEducationNature(bpOfferApplyHead.getEducationNature());
        elsEmployeInfo.setSchool(bpOfferApplyHead.getUniversityGraduated());
        elsEmployeInfo.setProfession(bpOfferApplyHead.getProbation());
        elsEmployeInfo.setCertificate(bpOfferApplyHead.getOtherCertificate());
        elsEmployeInfo.setPhone(bpOfferApplyHead.getPhone());
        elsEmployeInfo.setAddress(bpOfferApplyHead.getAddressNow());
        elsEmployeInfo.setEmail(employeeInfoRpcService.charToPinYin(bpOfferApplyHead.getCandidate())+"@company.example");
        elsEmployeInfo.setEmployeeStatus(EmployInfoStatusEnum.ON_TRIAL.getValue());
        PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectById(bpOfferApplyHead.getApplyDepartment());/*根据部门id获取机构*/
        // The department is set from the org code only when the apply department resolves to an
        // organization; otherwise it stays unset.
        if (purchaseOrganizationInfoDTO != null){
            elsEmployeInfo.setDepartment(purchaseOrganizationInfoDTO.getOrgCode());
        }
        elsEmployeInfo.setRole(bpOfferApplyHead.getOfferPosition());
        elsEmployeInfo.setUserImages(bpOfferApplyHead.getReexaminationPost());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date parse = null;
        try {
            // toPositionTime must be in yyyy-MM-dd form. A ParseException is rethrown as a
            // RuntimeException, which rolls back the transaction of updateTimeById.
            parse = sdf.parse(toPositionTime);
            elsEmployeInfo.setHireDate(parse);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        //设置转正日期
        Calendar c = Calendar.getInstance();
        c.setTime(parse);
        c.add(Calendar.MONTH, 6);
        // The probation end is six months after the hire date, minus one day: 2024-01-15 gives
        // 2024-07-14. Calendar clamps to the end of the month, so 2024-08-31 becomes 2025-02-28
        // and then 2025-02-27.
        c.add(Calendar.DAY_OF_MONTH, -1);
        elsEmployeInfo.setProbationPeriod(c.getTime());
        elsEmployeInfo.setCompany("");
        //所属机构
        invokeBaseRpcService.queryDictItemsByCode("org_type", "1517606");
        //人员类型转换
        if (bpOfferApplyHead.getPersonnelType().equals("0")) {
            // Offer personnel types "0" to "3" map to E, O, C and I; any other value maps to T.
            elsEmployeInfo.setPersonnelType("E");
        } else if (bpOfferApplyHead.getPersonnelType().equals("1")) {
            elsEmployeInfo.setPersonnelType("O");
        } else if (bpOfferApplyHead.getPersonnelType().equals("2")) {
            elsEmployeInfo.setPersonnelType("C");
        } else if (bpOfferApplyHead.getPersonnelType().equals("3")) {
            elsEmployeInfo.setPersonnelType("I");
        } else {
            elsEmployeInfo.setPersonnelType("T");
        }
        List<PurchaseAttachment> purchaseAttachmentDTOList = null;
        // The employee record is added with no attachments.
        elsEmployeInfoService.add(elsEmployeInfo,purchaseAttachmentDTOList);
    }
}
