/*
 * Manages recruitment applications: a head record with interview items and attachments, which can
 * be created, edited, deleted, copied, imported, moved through its status values, announced by
 * email and turned into offer applications. saveMain and updateMain both end in insertData, which
 * stamps every child row with the head's id, so the head must be inserted or updated first.
 * Interview items go through their own service, while attachments, numbering, template
 * configuration and import records go through InvokeBaseRpcService. The status operations
 * (publish, cancel, reboot) load or update by id and write only the status column, and copy resets
 * a VO with builderHead before handing it to saveMain.
 */
package com.selbelor.modules.recruit.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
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
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.employ.api.dto.ElsEmployeInfoDTO;
import com.selbelor.modules.employ.api.service.EmployeeInfoRpcService;
import com.selbelor.modules.manLeaveApply.utils.FindBpByDepartment;
import com.selbelor.modules.offer.entity.BpOfferApplyHead;
import com.selbelor.modules.offer.service.BpOfferApplyHeadService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.recruit.entity.BpRecruitApplyHead;
import com.selbelor.modules.recruit.entity.BpRecruitApplyInterviewItem;
import com.selbelor.modules.recruit.enumerate.RecruitApplyStatusEnum;
import com.selbelor.modules.recruit.mapper.BpRecruitApplyHeadMapper;
import com.selbelor.modules.recruit.service.BpRecruitApplyHeadService;
import com.selbelor.modules.recruit.service.BpRecruitApplyInterviewItemService;
import com.selbelor.modules.recruit.utils.FindPmoByDepartmentUtil;
import com.selbelor.modules.recruit.utils.GetDepartmentLeveByCodeUtil;
import com.selbelor.modules.recruit.vo.BpRecruitApplyDataImportVO;
import com.selbelor.modules.recruit.vo.BpRecruitApplyHeadVO;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * @Description: 招聘申请头
 */
@Service
public class BpRecruitApplyHeadServiceImpl extends BaseServiceImpl<BpRecruitApplyHeadMapper, BpRecruitApplyHead> implements BpRecruitApplyHeadService {

    /**
     * Child-row service; rows are linked to a head only through headId, so it is used both to
     * bulk-save and to delete by head id.
     */
    @Resource
    private BpRecruitApplyInterviewItemService bpRecruitApplyInterviewItemService;
    /**
     * Used for application numbers, attachment storage, template configuration and import message
     * records.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private EmployeeInfoRpcService  employeeInfoRpcService;
    @Autowired
    private BpOfferApplyHeadService bpOfferApplyHeadService;
    /**
     * Injected lazily, so the bean is resolved on first use; only publish calls it, to turn a
     * department code into an organisation name.
     */
    @Autowired
    @Lazy
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;
    /**
     * A second reference of the same RPC type; in this class it is only used to fetch the email
     * configuration in publish.
     */
    @Autowired
    private InvokeBaseRpcService baseRpcService;
    @Autowired
    private DictService dictService;
    @Autowired
    private DictItemService dictItemService;

    /**
     * Runtime exceptions from numbering, the insert or insertData roll back the head insert, so a
     * head is not left behind without the children it was saved with.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(BpRecruitApplyHead bpRecruitApplyHead, List<BpRecruitApplyInterviewItem> bpRecruitApplyInterviewItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        //1.获取申请单号
        String number = invokeBaseRpcService.getNextCode("srmRecruitApplyNumber", bpRecruitApplyHead);
        // Every call draws the next value from the "srmRecruitApplyNumber" sequence, so any number
        // the caller supplied is overwritten.
        bpRecruitApplyHead.setRecruitNumber(number);
        //2.设置系列信息
        super.setHeadDefaultValue(bpRecruitApplyHead);
        // When the current user has an employee record, that record's department replaces whatever
        // the caller sent; otherwise the submitted department is kept.
        LoginUser loginUser = SysUtil.getLoginUser();
        ElsEmployeInfoDTO employeeInfoBySubAccountId = employeeInfoRpcService.getEmployeeInfoBySubAccountId(loginUser.getId());
        if (null != employeeInfoBySubAccountId){
            bpRecruitApplyHead.setDepartment(employeeInfoBySubAccountId.getDepartment());

        }
        //3.设置申请日期
        if (null == bpRecruitApplyHead.getApplydate()){
            bpRecruitApplyHead.setApplydate(new Date());
        }
        bpRecruitApplyHead.setApplyUser(loginUser.getRealname());
        bpRecruitApplyHead.setApplyUserId(loginUser.getId());
        // A freshly saved application always starts as audit "new", audit flag "1" and recruit
        // status NEW, whatever the caller set.
        bpRecruitApplyHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        bpRecruitApplyHead.setAudit("1");
        bpRecruitApplyHead.setRecruitStatus(RecruitApplyStatusEnum.NEW.getValue());
        // fbk10, fbk9 and fbk8 are derived from the department, so they must come after the
        // department overwrite above; here the division lookup uses the current user's id.
        bpRecruitApplyHead.setFbk10(String.valueOf(GetDepartmentLeveByCodeUtil.getNextDivision(bpRecruitApplyHead.getDepartment(),loginUser.getId())));
        bpRecruitApplyHead.setFbk9(FindBpByDepartment.findBpByDepartment(bpRecruitApplyHead.getDepartment()));
        bpRecruitApplyHead.setFbk8(FindPmoByDepartmentUtil.findPmoByDepartment(bpRecruitApplyHead.getDepartment()));
        //4.保存
        this.baseMapper.insert(bpRecruitApplyHead);
        //5.插入其他信息
        insertData(bpRecruitApplyHead, bpRecruitApplyInterviewItemList, purchaseAttachmentList);
    }

    /**
     * Edits use a replace strategy: the head is updated, then all interview items and attachments
     * for it are deleted and the given lists reinserted, so the caller must send the complete
     * lists; an empty or null list leaves the application with no children.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(BpRecruitApplyHead bpRecruitApplyHead, List<BpRecruitApplyInterviewItem> bpRecruitApplyInterviewItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        //1.判断申请单号是否为空
        if (StringUtils.isBlank(bpRecruitApplyHead.getRecruitNumber())){
            //1.1为空，获取最新的申请单号
            String number = invokeBaseRpcService.getNextCode("srmRecruitApplyNumber", bpRecruitApplyHead);
            // Only a blank number is filled, so an existing number survives edits; a record saved
            // without one gets the next value from the same sequence as saveMain.
            bpRecruitApplyHead.setRecruitNumber(number);
        }
        //2.判断申请日期是否为空
        if (null == bpRecruitApplyHead.getApplydate()){
            //2.1为空，取当前日期
            bpRecruitApplyHead.setApplydate(new Date());
        }
        //3.判断是否是审批中的单据，则修改为生效中
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(bpRecruitApplyHead.getAuditStatus()) && RecruitApplyStatusEnum.NEW.getValue().equals(bpRecruitApplyHead.getRecruitStatus())){
            //如果申请单状态时新建
            bpRecruitApplyHead.setRecruitStatus(RecruitApplyStatusEnum.EFFECT.getValue());
            //更新状态为生效中
        }
        // Unlike saveMain, the division lookup uses the stored applicant's id, so an edit by
        // another user keeps the applicant's division.
        bpRecruitApplyHead.setFbk10(String.valueOf(GetDepartmentLeveByCodeUtil.getNextDivision(bpRecruitApplyHead.getDepartment(),bpRecruitApplyHead.getApplyUserId())));
        bpRecruitApplyHead.setFbk9(FindBpByDepartment.findBpByDepartment(bpRecruitApplyHead.getDepartment())); //归属BP
        bpRecruitApplyHead.setFbk8(FindPmoByDepartmentUtil.findPmoByDepartment(bpRecruitApplyHead.getDepartment()));
        //4.更新数据
        int i = this.baseMapper.updateById(bpRecruitApplyHead);
        // updateById returns 0 when no row matched; Assert then throws IllegalArgumentException, a
        // RuntimeException, so the transaction rolls back before any child rows are deleted.
        Assert.isTrue(i != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //5.删除其他数据
        bpRecruitApplyInterviewItemService.deleteByMainId(bpRecruitApplyHead.getId());
        String mainId = bpRecruitApplyHead.getId();
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(mainId);
        insertData(bpRecruitApplyHead, bpRecruitApplyInterviewItemList, purchaseAttachmentList);
    }

    /**
     * Shared by saveMain and updateMain; relies on the head already having an id, since that id
     * becomes each child's headId.
     */
    private void insertData(BpRecruitApplyHead bpRecruitApplyHead, List<BpRecruitApplyInterviewItem> bpRecruitApplyInterviewItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if (!CollectionUtils.isEmpty(bpRecruitApplyInterviewItemList)) {
            for (BpRecruitApplyInterviewItem entity : bpRecruitApplyInterviewItemList) {
                entity.setHeadId(bpRecruitApplyHead.getId());
                // Copies the head's system parameters onto each item so children carry the same
                // context fields as their head.
                SysUtil.setSysParam(entity, bpRecruitApplyHead);
            }
            // Items are written in chunks of up to 2000 rows per batch.
            bpRecruitApplyInterviewItemService.saveBatch(bpRecruitApplyInterviewItemList, 2000);
        }
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
                // Clearing the id forces each attachment to be inserted as a new row, even when it
                // was taken from another record, as in copy or in updateMain after the old rows
                // were deleted.
                attachment.setId(null);
                attachment.setHeadId(bpRecruitApplyHead.getId());
                attachment.setUploadElsAccount(bpRecruitApplyHead.getElsAccount());
                SysUtil.setSysParam(attachment, bpRecruitApplyHead);
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Interview items are deleted before the head; both deletes run in one transaction, so a
     * failure leaves both in place.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        bpRecruitApplyInterviewItemService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    /**
     * Not transactional: the emails go out before the status update, so if the update fails the
     * notices have already been sent; a missing email config aborts before any mail or status
     * change.
     */
    @Override
    public void publish(String id) {
        //1.查询单据
        BpRecruitApplyHead bpRecruitApplyHead = this.baseMapper.selectById(id);

        //2.发送邮件
        // 邮箱具体内容：
        // 招聘编号：单据编号
        //申请人：申请人
        // 申请职位：申请职位
        // 申请需求：申请需求
        // 入职需求：入职城市
        // 部门：部门
        // 申请原因：申请原因
        // 邮箱标题：招聘申请邮件通知
        String[] destinatario = {"recruit1@mail.example","recruit2@mail.example","recruit3@mail.example","recruit4@mail.example"};
        // The recipient list is fixed; every address gets the same rendered message.
        List<String> stringList = Arrays.asList(destinatario);
        // 邮箱配置信息
        ElsEmailConfigDTO config = baseRpcService.getEmailConfig("1517606");
        if (null == config){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LERjdER_891222af", "未配置邮箱配置"));
        }
        //岗位字典表
        QueryWrapper<Dict> dictQueryWrapper = new QueryWrapper<>();
        // The stored applyPosition is a dictionary value; it is matched against item_value in the
        // "post" dictionary so the email shows the item's display text.
        dictQueryWrapper.eq("dict_code", "post").eq("els_account","1517606");
        Dict dict = dictService.getOne(dictQueryWrapper);

        QueryWrapper<DictItem> dictItemQueryWrapper = new QueryWrapper<>();
        dictItemQueryWrapper.eq("dict_id", dict.getId()).eq("item_value",bpRecruitApplyHead.getApplyPosition());
        DictItem dictItem = dictItemService.getOne(dictItemQueryWrapper);

        // entryRegion holds comma-separated area codes; each is translated through the "area_code"
        // dictionary and the texts are joined with a trailing comma, e.g. codes "A,B" with texts
        // "North" and "South" give "North,South,".
        String[] entryRegion = bpRecruitApplyHead.getEntryRegion().split(",");
        String entryRegions = null;
        for (String s : entryRegion) {
            //区域字典表
            QueryWrapper<Dict> dictQueryWrapper1 = new QueryWrapper<>();
            dictQueryWrapper1.eq("dict_code", "area_code").eq("els_account","1517606");
            // The area dictionary lookup does not depend on the loop variable, so every iteration
            // fetches the same dictionary row.
            Dict dict1= dictService.getOne(dictQueryWrapper1);

            QueryWrapper<DictItem> dictItemQueryWrapper1 = new QueryWrapper<>();
            if (StringUtils.isNotBlank(dict1.getId()) && StringUtils.isNotBlank(s)) {
                dictItemQueryWrapper1.eq("dict_id", dict1.getId()).eq("item_value",s).eq("els_account","1517606");
            }
            DictItem dictItem1  = dictItemService.getOne(dictItemQueryWrapper1);
            entryRegions = (entryRegions == null ? "" : entryRegions) + dictItem1.getItemText() + ",";
        }

        //组织信息
        PurchaseOrganizationInfoDTO  purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode("1517606", "dept",bpRecruitApplyHead.getDepartment());
        String subject = "招聘申请邮件通知";
        // Keys in this map are the variable names the template sees, so renaming one means editing
        // RecuitApplyEmail.html too.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("recruitNumber",bpRecruitApplyHead.getRecruitNumber());
        paramMap.put("applyUser",bpRecruitApplyHead.getApplyUser());
        paramMap.put("applyPosition",dictItem.getItemText());
        paramMap.put("recruitCount",bpRecruitApplyHead.getRecruitCount());
        paramMap.put("entryRegion",entryRegions);
        paramMap.put("departmentname",purchaseOrganizationInfoDTO.getOrgName());
        paramMap.put("recruitReasons",bpRecruitApplyHead.getRecruitReasons());
        // A new Beetl GroupTemplate with default configuration is built on each call, and the
        // template is located by its file name through that configuration's resource loader.
        GroupTemplate gt = new GroupTemplate();
        Template template = gt.getTemplate("RecuitApplyEmail.html");
        template.binding(paramMap);
        String content = template.render();
        for(String emailAccount : stringList) {
            ElsEmailBuilder.sendEmailWithEp(config, emailAccount, subject, content, null, false);
        }

        // Passing an empty entity means only the column named in set() is written, moving the
        // application to EFFECT by id.
        lambdaUpdate().set(BpRecruitApplyHead::getRecruitStatus,RecruitApplyStatusEnum.EFFECT.getValue()).eq(BaseEntity::getId,id).update(new BpRecruitApplyHead());

    }
    /**
     * Closes the application by id whatever its current status; reboot expects exactly this CLOSE
     * value.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void cancel(String id) {
        lambdaUpdate().set(BpRecruitApplyHead::getRecruitStatus,RecruitApplyStatusEnum.CLOSE.getValue())
                .eq(BaseEntity::getId,id).update(new BpRecruitApplyHead());
    }

    /**
     * Same close as above, but fbk1 is written in the same statement; this overload carries no
     * transaction annotation.
     */
    @Override
    public void cancel(String id,String fbk1) {
        lambdaUpdate().set(BpRecruitApplyHead::getFbk1,fbk1)
                .set(BpRecruitApplyHead::getRecruitStatus,RecruitApplyStatusEnum.CLOSE.getValue()).eq(BaseEntity::getId,id)
                .update(new BpRecruitApplyHead());
    }

    /**
     * Template fields come from the VO, while the recruit link, number, position, region, leader
     * and HRBP are copied from the stored application.
     */
    @Override
    public List<BpOfferApplyHead> createOfferApply(BpRecruitApplyHeadVO bpRecruitApplyHeadVO) {
        String templateAccount = bpRecruitApplyHeadVO.getTemplateAccount();
        String templateName = bpRecruitApplyHeadVO.getTemplateName();
        String templateNumber = bpRecruitApplyHeadVO.getTemplateNumber();
        String templateVersion = bpRecruitApplyHeadVO.getTemplateVersion();

        String id = bpRecruitApplyHeadVO.getId();
        BpRecruitApplyHead bpRecruitApplyHead = this.baseMapper.selectById(id);
        // Existing offers are counted by recruitId to enforce the headcount limit below.
        List<BpOfferApplyHead> list = bpOfferApplyHeadService.lambdaQuery().eq(BpOfferApplyHead::getRecruitId, id).list();
        if (StringUtils.isNotBlank(bpRecruitApplyHead.getRecruitCount())) {
            // A new offer is allowed when none exist yet or when recruitCount is at least existing
            // + 1; e.g. count "3" with 2 offers passes (3 >= 3), with 3 offers fails (3 >= 4). A
            // blank count skips the check, and a non-numeric count throws NumberFormatException.
            if (CollectionUtils.isEmpty(list) || Integer.parseInt(bpRecruitApplyHead.getRecruitCount()) >= list.size() + 1) {
                //todo  数量剩余可以生成即可
            } else {
                throw new ELSBootException("生成offer数量大于招聘需求数量");
            }
        }
        BpOfferApplyHead bpOfferApplyHead = new BpOfferApplyHead();
        bpOfferApplyHead.setTemplateAccount(templateAccount);
        bpOfferApplyHead.setTemplateName(templateName);
        bpOfferApplyHead.setTemplateNumber(templateNumber);
        bpOfferApplyHead.setTemplateVersion(templateVersion);
        bpOfferApplyHead.setRecruitId(bpRecruitApplyHead.getId());
        bpOfferApplyHead.setRecruitNumber(bpRecruitApplyHead.getRecruitNumber());
        bpOfferApplyHead.setOfferPosition(bpRecruitApplyHead.getApplyPosition());
        bpOfferApplyHead.setEntryRegion(bpRecruitApplyHead.getEntryRegion());
        bpOfferApplyHead.setSuperiorLeader(bpRecruitApplyHead.getSuperiorLeader());
        bpOfferApplyHead.setSuperiorLeaderId(bpRecruitApplyHead.getSuperiorLeaderId());
        bpOfferApplyHead.setApplyDepartmentHrbp(bpRecruitApplyHead.getApplyPositionDepartmentHrbp());
        bpOfferApplyHead.setApplyDepartmentHrbpId(bpRecruitApplyHead.getApplyPositionDepartmentHrbpId());
        // Saves only the offer head, with no child lists; the returned list always holds just this
        // one offer.
        bpOfferApplyHeadService.saveMain(bpOfferApplyHead, null, null, null);
        return Arrays.asList(bpOfferApplyHead);
    }

    /**
     * All deletions share one transaction, so one failing id rolls back the whole batch.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            bpRecruitApplyInterviewItemService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    /**
     * fbk2 stores the recruiting contact; it may only change once the application's audit has
     * finished, and a missing record or any other audit status throws.
     */
    @Override
    public void modifyRecruitingContacts(String id,String recruitingContacts) {
        //1.查询数据是否存在
        BpRecruitApplyHead bpRecruitApplyHead = this.baseMapper.selectById(id);
        if (null != bpRecruitApplyHead){
            //2.判断状态是否是审批通过的
            if (bpRecruitApplyHead.getAuditStatus().equals(AuditStatusEnum.AUDIT_FINISH.getValue())){
                //3.可以修改
                LambdaUpdateWrapper<BpRecruitApplyHead> recruitApplyHeadLambdaQueryWrapper = new LambdaUpdateWrapper<>();
                recruitApplyHeadLambdaQueryWrapper.eq(BaseEntity::getId, id);
                recruitApplyHeadLambdaQueryWrapper.set(BpRecruitApplyHead::getFbk2, recruitingContacts);
                // update(entity, wrapper) writes the loaded entity's non-null fields as well as
                // the fbk2 set in the wrapper, so the row is rewritten with its current values
                // plus the new contact.
                this.baseMapper.update(bpRecruitApplyHead,recruitApplyHeadLambdaQueryWrapper);
            }else {
                throw new ELSBootException("单据未审批通过，不可以修改对接人！");
            }
        }else {
            throw new ELSBootException("当前数据不存在，请联系管理员！");
        }
    }

    /**
     * Heads are batch-inserted first so each gets its id; then, for every head, an import VO is
     * serialised to JSON and saved as a "recruitApplyDataImportMessage" record under a fresh
     * IdWorker key.
     */
    @Override
    public void importRecruitApply(List<BpRecruitApplyHead> recruitApplyHeadList,String tenant, LoginUser loginUser, String token) {
        this.saveBatch(recruitApplyHeadList, 2000);
        BpRecruitApplyDataImportVO importVO = null;
        for (BpRecruitApplyHead bpRecruitApplyHead : recruitApplyHeadList) {
            importVO = new BpRecruitApplyDataImportVO(bpRecruitApplyHead, loginUser.getElsAccount(), loginUser, null);
            String infoJson = JSON.toJSONString(importVO);
            String key = IdWorker.getIdStr();
            invokeBaseRpcService.saveRecord(loginUser.getElsAccount(), key,infoJson, "recruitApplyDataImportMessage");
        }
    }

    /**
     * Defaults come from the account-specific template if one exists with an id, otherwise from
     * the template under account "100000" with the same number and version.
     */
    @Override
    public BpRecruitApplyHead buildDefaultValue(String templateAccount, String templateNumber, String templateVersion) {
        // 先查询个性化配置，再查询基础模板配置
        TemplateHeadDTO config = this.invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
        if (null == config || null == config.getId()) {
            config = this.invokeBaseRpcService.getTemplateConfig("100000", templateNumber, templateVersion);
        }
        Map<String, String> defaultHeadMap = new HashMap<>();
        for (TemplateConfigHeadDTO configHead : config.getTemplateConfigHeadList()) {
            // Only non-blank defaults are kept, keyed by field name; Hutool then maps those keys
            // onto matching properties of a new head, leaving other fields unset.
            if (CharSequenceUtil.isNotBlank(configHead.getDefaultValue())) {
                defaultHeadMap.put(configHead.getFieldName(), configHead.getDefaultValue());
            }
        }
        return Convert.convert(BpRecruitApplyHead.class, defaultHeadMap);
    }

    @Override
    public void saveImportData(List<BpRecruitApplyHead> datas) {
        // A null or empty list does nothing; otherwise tenant, login user and token are gathered
        // from the current context before importing.
        if (datas != null && datas.size() > 0) {
            String tenant = TenantContext.getTenant();
            LoginUser loginUser = SysUtil.getLoginUser();
            String token = null;
            try {
                // Outside an HTTP request the lookup can throw; the exception is swallowed and the
                // token stays null so the import still runs.
                token = SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");
            } catch (Exception e) {
            }
            this.importRecruitApply(datas, tenant, loginUser, token);
        }
    }

    /**
     * Only a CLOSE application can move to RESTART; any other status throws, asking the user to
     * close the record first.
     */
    @Override
    public void reboot(String id) {
        BpRecruitApplyHead bpRecruitApplyHead = this.baseMapper.selectById(id);
        if (null != bpRecruitApplyHead){
            if (bpRecruitApplyHead.getRecruitStatus().equals(RecruitApplyStatusEnum.CLOSE.getValue())){
                bpRecruitApplyHead.setRecruitStatus(RecruitApplyStatusEnum.RESTART.getValue());
            }else {
                throw new ELSBootException("该单据不是关闭状态，请先关闭单据！");
            }
        }
        this.updateById(bpRecruitApplyHead);
    }

    @Override
    public void copy(BpRecruitApplyHeadVO bpRecruitApplyHeadVO) {
        // The VO's properties are copied onto a new head, which builderHead then strips of
        // identity and status before saving.
        BpRecruitApplyHead bpRecruitApplyHead = SysUtil.copyProperties(bpRecruitApplyHeadVO, BpRecruitApplyHead.class);
        builderHead(bpRecruitApplyHead);

        List<BpRecruitApplyInterviewItem> bpRecruitApplyInterviewItemList = bpRecruitApplyHeadVO.getBpRecruitApplyInterviewItemList();
        if (!CollectionUtils.isEmpty(bpRecruitApplyInterviewItemList)){
            // Child ids are cleared so the items are inserted as new rows under the new head
            // instead of clashing with the source record's rows.
            bpRecruitApplyInterviewItemList.forEach(i-> i.setId(null));
        }

        List<PurchaseAttachmentDTO> purchaseAttachmentList = bpRecruitApplyHeadVO.getPurchaseAttachmentList();
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)){
            purchaseAttachmentList.forEach(l ->l.setId(null));
        }
        // saveMain assigns the new number, applicant, department, dates and status, so the copy is
        // saved as a brand-new application.
        saveMain(bpRecruitApplyHead, bpRecruitApplyInterviewItemList,purchaseAttachmentList);
    }

    /**
     * Clears the id and number so saveMain inserts a new row, clears creator and updater so
     * setHeadDefaultValue fills them, resets both statuses to new, and clears recruitCount, so a
     * copy has no headcount and createOfferApply skips its limit check until one is set.
     */
    public void builderHead(BpRecruitApplyHead bpRecruitApplyHead){
        bpRecruitApplyHead.setId(null);
        bpRecruitApplyHead.setRecruitNumber(null);
        bpRecruitApplyHead.setCreateBy(null);
        bpRecruitApplyHead.setCreateById(null);
        bpRecruitApplyHead.setUpdateBy(null);
        bpRecruitApplyHead.setUpdateById(null);
        bpRecruitApplyHead.setRecruitStatus(RecruitApplyStatusEnum.NEW.getValue());
        bpRecruitApplyHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        bpRecruitApplyHead.setRecruitCount(null);

    }
}
