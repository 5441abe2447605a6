/*
 * Creates, edits, publishes, copies, reads and deletes a bidding project together with its child
 * tables: bidding heads, items, notices, project members and suppliers. saveMain and updateMain
 * write the project row first and then call insertData, which gives every child the project id and
 * ties items, notices and suppliers to a head by matching their headName to that head's
 * biddingDesc. publishBiddingProject validates the stored rows, pushes project fields onto each
 * head, copies the members to every head and stores a JSON snapshot of the items keyed by the
 * project id. copyData reads that snapshot back when the source project is already published.
 * Creating and deleting also move linked purchase request items between "tenders built" and
 * "demand pool".
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingNotice;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.mapper.BiddingSupplierMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingHeadMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingItemMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingNoticeMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingProjectHeadMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingSpecialistMapper;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingNoticeService;
import com.selbelor.modules.bidding.service.PurchaseBiddingProjectHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.bidding.vo.PurchaseBiddingProjectHeadVO;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

import javax.annotation.Resource;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 招标项目主数据
 */
@Service
public class PurchaseBiddingProjectHeadServiceImpl extends BaseServiceImpl<PurchaseBiddingProjectHeadMapper, PurchaseBiddingProjectHead> implements PurchaseBiddingProjectHeadService {


    @Autowired
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    @Autowired
    private PurchaseBiddingItemService purchaseBiddingItemService;
    @Autowired
    private PurchaseBiddingNoticeService purchaseBiddingNoticeService;
    @Autowired
    private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;
    @Autowired
    private BiddingSupplierService biddingSupplierService;
    @Resource
    private BiddingSupplierMapper biddingSupplierMapper;
    @Resource
    private PurchaseBiddingSpecialistMapper purchaseBiddingSpecialistMapper;
    @Resource
    private PurchaseBiddingNoticeMapper purchaseBiddingNoticeMapper;
    @Resource
    private PurchaseBiddingItemMapper purchaseBiddingItemMapper;
    @Resource
    private PurchaseBiddingHeadMapper purchaseBiddingHeadMapper;
    /**
     * Used only by goBackDemand to change the status of the purchase request items that bidding
     * items were sourced from.
     */
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    /**
     * Used only by checkMaterialNumber to look up material master rows by material number.
     */
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;

    /**
     * Fills blank fields of a bidding head from the template's default-value map. The map is
     * looked up by account, template number and version, and only fields that are null or whose
     * text is blank are overwritten. Fields that already hold a value keep it.
     */
    protected void setHeadDefaultValue(PurchaseBiddingHead t) {
        // 招标头字段默认值赋值
        Map<String, Object> map = BeanUtil.beanToMap(t);
        // String.valueOf turns a missing map entry into the text "null", not into null, so these
        // keys are always non-null strings.
        String templateNumber = String.valueOf(map.get("templateNumber"));
        String templateVersion = String.valueOf(map.get("templateVersion"));
        // Prefers templateAccount, then busAccount. The isBlank fallback to elsAccount fires only
        // when the chosen value is empty or whitespace, because a missing value has already become
        // "null".
        String busAccount = map.get("templateAccount") == null ?
                String.valueOf(map.get("busAccount")) : String.valueOf(map.get("templateAccount"));
        if (StrUtil.isBlank(busAccount)) {
            busAccount = map.get("busAccount") == null ?
                    String.valueOf(map.get("elsAccount")) : String.valueOf(map.get("busAccount"));
        }
        // The defaults are fetched through the RPC utility once per call, not once per field.
        TemplateRpcService templateRpcService = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
        Map<String, String> defaultMap = templateRpcService.getDefaultValueMap(busAccount, templateNumber, templateVersion);
        Field[] fields = ConvertUtils.getAllFields(t);
        // getAllFields is expected to include inherited fields, so system fields declared on
        // parent entities can also receive defaults.
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                Object value = field.get(t);
                if (value == null || StrUtil.isBlank(value.toString())) {
                    if (defaultMap.containsKey(field.getName())) {
                        // Defaults are strings. Setting one on a field of another type throws, and
                        // the catch below logs it and moves on to the next field.
                        field.set(t, defaultMap.get(field.getName()));
                    }
                }
            } catch (Exception e) {
                // A failure on one field is only logged, so the remaining fields are still
                // processed.
                log.error("反射异常" + e.getMessage());
            }
        }
    }

    /**
     * Creates a project with all its children in one transaction. It applies template defaults,
     * ensures a project number, stamps the tenant, inserts the head row, then delegates the child
     * rows to insertData.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseBiddingProjectHead purchaseBiddingProjectHead, List<PurchaseBiddingHead> purchaseBiddingHeadList, List<PurchaseBiddingItem> purchaseBiddingItemList, List<PurchaseBiddingNotice> purchaseBiddingNoticeList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<BiddingSupplier> biddingSupplierList) {

        // The parent class's version is called here because the overload in this class only
        // accepts a PurchaseBiddingHead.
        super.setHeadDefaultValue(purchaseBiddingProjectHead);
        if (StrUtil.isBlank(purchaseBiddingProjectHead.getProjectNumber())) {
            // A blank project number is drawn from the "srmBiddingProjectNumber" code rule. The
            // project itself is passed so the rule can read its fields.
            String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmBiddingProjectNumber", purchaseBiddingProjectHead);
            purchaseBiddingProjectHead.setProjectNumber(nextCode);
        }
        // busAccount always comes from the current tenant context, whatever the caller sent.
        purchaseBiddingProjectHead.setBusAccount(TenantContext.getTenant());
        // The project is inserted before insertData because every child row copies
        // purchaseBiddingProjectHead.getId().
        baseMapper.insert(purchaseBiddingProjectHead);
        // insertData must run before goBackDemand because goBackDemand only handles items whose id
        // is non-blank.
        insertData(purchaseBiddingProjectHead, purchaseBiddingHeadList, purchaseBiddingItemList, purchaseBiddingNoticeList, purchaseBiddingSpecialistList, biddingSupplierList);
        // 修改关联的需求池状态
        goBackDemand(purchaseBiddingItemList, PurchaseRequestStatusItemEnum.TENDERS_BUILT.getValue());
    }

    /**
     * 修改项目头并重新插入子表数据
     *
     * @param purchaseBiddingProjectHead  招标-项目头对象
     * @param purchaseBiddingHeadList     招标-头对象
     * @param purchaseBiddingItemList     招标-行项目对象
     * @param purchaseBiddingNoticeList   招标-通知函对象
     * @param purchaseBiddingSpecialistList 招标-项目成员对象
     * @param biddingSupplierList         招标-供应商对象
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseBiddingProjectHead purchaseBiddingProjectHead, List<PurchaseBiddingHead> purchaseBiddingHeadList, List<PurchaseBiddingItem> purchaseBiddingItemList, List<PurchaseBiddingNotice> purchaseBiddingNoticeList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<BiddingSupplier> biddingSupplierList) {

        // Replaces a project's rows. The head row is updated in place, and the heads, items,
        // members and suppliers are deleted by project id and rebuilt through insertData. A blank
        // project number is generated here too, as in saveMain.
        if (StrUtil.isBlank(purchaseBiddingProjectHead.getProjectNumber())) {
            String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmBiddingProjectNumber", purchaseBiddingProjectHead);
            purchaseBiddingProjectHead.setProjectNumber(nextCode);
        }
        // A blank publishAudit is treated the same as "0": the project needs no approval.
        if (StrUtil.isBlank(purchaseBiddingProjectHead.getPublishAudit()) || "0".equals(purchaseBiddingProjectHead.getPublishAudit())) {
            purchaseBiddingProjectHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        //1.修改项目头表数据,加入乐观锁
        int count = baseMapper.updateById(purchaseBiddingProjectHead);
        // updateById returns 0 when no row matched, for example when the version check fails. The
        // assertion then throws the "data expired, refresh and resubmit" message and the
        // transaction rolls back.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //2.1 通过projectId清空子表数据
        purchaseBiddingHeadMapper.deleteByProjectId(purchaseBiddingProjectHead.getId());
        purchaseBiddingItemMapper.deleteByProjectId(purchaseBiddingProjectHead.getId());
        purchaseBiddingSpecialistMapper.deleteByProjectId(purchaseBiddingProjectHead.getId());
        biddingSupplierMapper.deleteByProjectId(purchaseBiddingProjectHead.getId());
        //2.2 插入数据逻辑
        insertData(purchaseBiddingProjectHead, purchaseBiddingHeadList, purchaseBiddingItemList, purchaseBiddingNoticeList, purchaseBiddingSpecialistList, biddingSupplierList);

    }

    /**
     * 插入数据逻辑
     *
     * @param purchaseBiddingProjectHead    招标-项目头对象
     * @param purchaseBiddingHeadList       招标-头对象
     * @param purchaseBiddingItemList       招标-行项目对象
     * @param purchaseBiddingNoticeList     招标-通知函对象
     * @param purchaseBiddingSpecialistList 招标-项目成员对象
     * @param biddingSupplierList           招标-供应商对象
     */
    private void insertData(PurchaseBiddingProjectHead purchaseBiddingProjectHead, List<PurchaseBiddingHead> purchaseBiddingHeadList, List<PurchaseBiddingItem> purchaseBiddingItemList, List<PurchaseBiddingNotice> purchaseBiddingNoticeList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<BiddingSupplier> biddingSupplierList) {
        // The login user is read once at the start and used later to make sure the current user
        // appears among the project members.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // 招标描述与招标头的对应关系
        Map<String, PurchaseBiddingHead> stringPurchaseBiddingHeadHashMap = new HashMap<>();
        // Builds one new head per incoming head. Each gets the project's identity fields, a fresh
        // id and a newly generated bidding number.
        if (!CollectionUtils.isEmpty(purchaseBiddingHeadList)) {
            List<PurchaseBiddingHead> biddingHeads = new ArrayList<>();
            for (PurchaseBiddingHead entity : purchaseBiddingHeadList) {
                //外键设置
                PurchaseBiddingHead purchaseBiddingHead = new PurchaseBiddingHead();
                // These fields are written onto the incoming entity so that the copy below carries
                // them over; the incoming object is mutated as well.
                entity.setProjectId(purchaseBiddingProjectHead.getId());
                entity.setBusAccount(purchaseBiddingProjectHead.getBusAccount());
                entity.setProjectNumber(purchaseBiddingProjectHead.getProjectNumber());
                entity.setProjectName(purchaseBiddingProjectHead.getProjectName());
                entity.setPurchasePrincipal(purchaseBiddingProjectHead.getPurchasePrincipal());
                entity.setCreateBy(purchaseBiddingProjectHead.getCreateBy());
                entity.setCreateTime(purchaseBiddingProjectHead.getCreateTime());
                // Layering order: first all project properties except the four template fields,
                // then every non-null property of the entity. Head-specific values therefore win
                // over project values, and the project never overrides the head's template.
                SysUtil.setSysParam(entity, purchaseBiddingProjectHead);
                //项目头数据赋值给头
                BeanUtils.copyProperties(purchaseBiddingProjectHead, purchaseBiddingHead, "templateName", "templateAccount", "templateNumber", "templateVersion");
                //头数据赋值给头
                BeanUtils.copyProperties(entity, purchaseBiddingHead, getNullPropertyNames(entity));
                // The id is cleared so that saveBatch inserts a new row. On updateMain this is
                // what lets old heads be deleted and re-inserted.
                purchaseBiddingHead.setId(null);
                // Template defaults apply only when the head carries a template number. They only
                // fill fields that are still blank after the two copies.
                if (StrUtil.isNotBlank(purchaseBiddingHead.getTemplateNumber())) {
                    // 模板数据赋值
                    setHeadDefaultValue(purchaseBiddingHead);
                }
                // Each head gets its own number from the "srmBiddingNumber" rule, so copied or
                // re-saved projects never reuse a previous bidding number.
                purchaseBiddingHead.setBiddingNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmBiddingNumber", entity));
                //创建类型 项目 project
                purchaseBiddingHead.setCreateType("project");
                biddingHeads.add(purchaseBiddingHead);
            }
            // The batch size of 2000 is the per-batch row count passed to saveBatch; all heads are
            // still saved.
            purchaseBiddingHeadService.saveBatch(biddingHeads, 2000);
            // Keyed by biddingDesc. On duplicate descriptions the later head wins, e.g. two heads
            // both named "A" leave only the second in the map, and items, notices and suppliers
            // are linked to that one.
            stringPurchaseBiddingHeadHashMap = biddingHeads.stream().collect(Collectors.toMap(PurchaseBiddingHead::getBiddingDesc, Function.identity(), (Key1, key2) -> key2));
        }
        // Per-head running counter for item numbers, keyed by the saved head's id.
        Map<String, Integer> integerHashMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(purchaseBiddingItemList)) {
            for (PurchaseBiddingItem entity : purchaseBiddingItemList) {
                //外键设置
                entity.setProjectId(purchaseBiddingProjectHead.getId());
                SysUtil.setSysParam(entity, purchaseBiddingProjectHead);
                // An item is linked to a head only when its headName equals some head's
                // biddingDesc. Unmatched items keep their id, number and status and are saved with
                // only the project id and system fields set.
                if (StrUtil.isNotBlank(entity.getHeadName()) && stringPurchaseBiddingHeadHashMap.containsKey(entity.getHeadName())) {
                    PurchaseBiddingHead biddingHead = stringPurchaseBiddingHeadHashMap.get(entity.getHeadName());
                    entity.setHeadId(stringPurchaseBiddingHeadHashMap.get(entity.getHeadName()).getId());
                    // 赋值头对象的系统字段
                    SysUtil.setSysParam(entity, stringPurchaseBiddingHeadHashMap.get(entity.getHeadName()));
                    // 由于行项目内有编号搜索，行项目编号自动生成
                    entity.setId(null);
                    entity.setBiddingNumber(biddingHead.getBiddingNumber());
                    entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                    entity.setItemStatus(BiddingItemStatusEnum.NEW.getValue());
                    entity.setCurrentRound(1);
                    // Numbering restarts per head. Example: items arriving for heads H1, H2, H1,
                    // H1 get item numbers 1, 1, 2, 3.
                    if (integerHashMap.containsKey(biddingHead.getId())) {
                        entity.setItemNumber(String.valueOf(integerHashMap.get(biddingHead.getId()) + 1));
                        integerHashMap.put(biddingHead.getId(), integerHashMap.get(biddingHead.getId()) + 1);
                    } else {
                        entity.setItemNumber("1");
                        integerHashMap.put(biddingHead.getId(), 1);
                    }
                }
            }
            // Every item in the list is saved, linked or not.
            purchaseBiddingItemService.saveBatch(purchaseBiddingItemList, 2000);
        }
        if (!CollectionUtils.isEmpty(purchaseBiddingNoticeList)) {
            for (PurchaseBiddingNotice entity : purchaseBiddingNoticeList) {
                // Notices, like suppliers below, are linked by the same headName-to-biddingDesc
                // match but keep their own ids.
                if (StrUtil.isNotBlank(entity.getHeadName()) && stringPurchaseBiddingHeadHashMap.containsKey(entity.getHeadName())) {
                    entity.setHeadId(stringPurchaseBiddingHeadHashMap.get(entity.getHeadName()).getId());
                }
                //外键设置 项id
                entity.setProjectId(purchaseBiddingProjectHead.getId());
                SysUtil.setSysParam(entity, purchaseBiddingProjectHead);
            }
            purchaseBiddingNoticeService.saveBatch(purchaseBiddingNoticeList, 2000);
        }
        if (!CollectionUtils.isEmpty(purchaseBiddingSpecialistList)) {
            for (PurchaseBiddingSpecialist entity : purchaseBiddingSpecialistList) {
                // Member ids are cleared so that each call inserts new member rows, and every
                // member is marked as project member type "1".
                entity.setId(null);
                //外键设置
                entity.setProjectId(purchaseBiddingProjectHead.getId());
                entity.setProjectMemberType("1");
                SysUtil.setSysParam(entity, purchaseBiddingProjectHead);
            }
        }

        //补充当前人员  purchaseBiddingSpecialistList
        List<PurchaseBiddingSpecialist> collect = purchaseBiddingSpecialistList.stream().filter(p -> loginUser.getSubAccount().equals(p.getSubAccount())).collect(Collectors.toList());
        // When the logged-in sub-account is not already among the members, it is added with its
        // name, email and phone, member type "2" and member role "1". A project saved here
        // therefore always has at least one member, which checkAndSetProjectParam requires at
        // publish time.
        if (collect.isEmpty()) {
            PurchaseBiddingSpecialist purchaseBiddingSpecialistNew = new PurchaseBiddingSpecialist();
            SysUtil.setSysParam(purchaseBiddingSpecialistNew, purchaseBiddingProjectHead);
            purchaseBiddingSpecialistNew.setProjectId(purchaseBiddingProjectHead.getId());
            purchaseBiddingSpecialistNew.setId(null);
            purchaseBiddingSpecialistNew.setSubAccount(loginUser.getSubAccount());
            purchaseBiddingSpecialistNew.setName(loginUser.getRealname());
            purchaseBiddingSpecialistNew.setEmail(loginUser.getEmail());
            purchaseBiddingSpecialistNew.setMobileTelephone(loginUser.getPhone());
            purchaseBiddingSpecialistNew.setMemberType("2");
            purchaseBiddingSpecialistNew.setMemberRole("1");
            purchaseBiddingSpecialistNew.setProjectMemberType("1");
            purchaseBiddingSpecialistList.add(purchaseBiddingSpecialistNew);
        }
        // The members list is saved only when non-empty. After the step above it holds at least
        // the login user.
        if (!CollectionUtils.isEmpty(purchaseBiddingSpecialistList)) {
            purchaseBiddingSpecialistService.saveBatch(purchaseBiddingSpecialistList, 2000);
        }

        if (!CollectionUtils.isEmpty(biddingSupplierList)) {
            for (BiddingSupplier entity : biddingSupplierList) {
                // Suppliers are linked to heads the same way as notices and are always given the
                // project id.
                if (StrUtil.isNotBlank(entity.getHeadName()) && stringPurchaseBiddingHeadHashMap.containsKey(entity.getHeadName())) {
                    entity.setHeadId(stringPurchaseBiddingHeadHashMap.get(entity.getHeadName()).getId());
                }
                //外键设置
                entity.setProjectId(purchaseBiddingProjectHead.getId());
                SysUtil.setSysParam(entity, purchaseBiddingProjectHead);
            }
            biddingSupplierService.saveBatch(biddingSupplierList, 2000);
        }
    }


    /**
     * Sets the status of the purchase request items that bidding items came from. saveMain passes
     * "tenders built" and deleteMain passes "demand pool". Empty or null lists are ignored.
     */
    private void goBackDemand(List<PurchaseBiddingItem> purchaseBiddingItemList, String status) {
        if (CollectionUtil.isEmpty(purchaseBiddingItemList)) {
            return;
        }
        // 修改关联的需求池状态
        List<String> idList1 = purchaseBiddingItemList.stream()
                .filter(o -> SourceTypeEnum.REQUEST.getValue().equals(o.getSourceType())).filter(o -> StrUtil.isNotBlank(o.getId()))
                .map(PurchaseBiddingItem::getSourceItemId).collect(Collectors.toList());
        // Only items whose sourceType is REQUEST and whose own id is non-blank contribute their
        // sourceItemId.
        if (!idList1.isEmpty()) {
            List<String> idList = new ArrayList<>();
            // A sourceItemId may hold several comma-separated ids. For example "a,b" and "c"
            // become the list [a, b, c] before the single status update.
            idList1.forEach(idStr -> idList.addAll(Arrays.stream(idStr.split(",")).collect(Collectors.toList())));
            purchaseRequestItemService.updateStatusById(idList, status);
        }
    }

    /**
     * 删除项目主表和相关联的子表
     *
     * @param id 项目主键
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        //删除招标头数据
        QueryWrapper<PurchaseBiddingHead> purchaseBiddingHeadQueryWrapper = new QueryWrapper<>();
        // Deletes every table under one project id, leaving the project row for last. Notices are
        // not part of this method.
        purchaseBiddingHeadQueryWrapper.lambda().eq(PurchaseBiddingHead::getProjectId, id);
        purchaseBiddingHeadService.delete(purchaseBiddingHeadQueryWrapper);
        //删除招标行数据
        QueryWrapper<PurchaseBiddingItem> purchaseBiddingItemQueryWrapper = new QueryWrapper<>();
        purchaseBiddingItemQueryWrapper.lambda().eq(PurchaseBiddingItem::getProjectId, id);
        // Items are loaded before they are deleted so their linked request items can be returned
        // to the demand pool.
        List<PurchaseBiddingItem> biddingItemList = purchaseBiddingItemService.list(purchaseBiddingItemQueryWrapper);
        goBackDemand(biddingItemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue()); // 需求池
        purchaseBiddingItemService.delete(purchaseBiddingItemQueryWrapper);
        //删除招标项目成员数据
        QueryWrapper<PurchaseBiddingSpecialist> purchaseBiddingSpecialistQueryWrapper = new QueryWrapper<>();
        purchaseBiddingSpecialistQueryWrapper.lambda().eq(PurchaseBiddingSpecialist::getProjectId, id);
        purchaseBiddingSpecialistService.delete(purchaseBiddingSpecialistQueryWrapper);
        //删除招标供应商数据
        QueryWrapper<BiddingSupplier> biddingSupplierQueryWrapper = new QueryWrapper<>();
        biddingSupplierQueryWrapper.lambda().eq(BiddingSupplier::getProjectId, id);
        biddingSupplierService.delete(biddingSupplierQueryWrapper);
        // The project row itself goes last, after all rows that point to it.
        baseMapper.deleteById(id);
    }

    /**
     * Publishes a stored project. It loads members, heads and items, validates them, copies the
     * shared project fields and status onto every head, gives each head its own copy of every
     * member, and writes a JSON snapshot of the items. Only then does it mark the project
     * published; that final update asserts that a row matched.
     */
    @Override
    public void publishBiddingProject(String id) {
        PurchaseBiddingProjectHead biddingProjectHead = getById(id);
        PurchaseBiddingProjectHeadVO biddingProjectHeadVO = new PurchaseBiddingProjectHeadVO();
        // 审核发布判断
        String auditStatus = biddingProjectHead.getAuditStatus();
        // 不走审批，则直接设置为无需审批
        if("0".equals(biddingProjectHead.getPublishAudit())) {
            // Only an explicit "0" skips approval here. Any other value keeps the project's
            // current audit status for the heads.
            auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
        }
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        //查询项目成员
        List<PurchaseBiddingSpecialist> list = purchaseBiddingSpecialistService.lambdaQuery().eq(PurchaseBiddingSpecialist::getProjectId, id).list();
        biddingProjectHeadVO.setPurchaseBiddingSpecialistList(list);
        //查询头
        List<PurchaseBiddingHead> listHead = purchaseBiddingHeadService.lambdaQuery().eq(PurchaseBiddingHead::getProjectId, id).list();
        // checkEnquirySameMaterial also fills blank item numbers with their position. Those
        // numbers appear in its error message and in the snapshot written below.
        biddingProjectHeadVO.setPurchaseBiddingHeadList(listHead);

        //查询行
        List<PurchaseBiddingItem> biddingItems = purchaseBiddingItemService.lambdaQuery().eq(PurchaseBiddingItem::getProjectId, id).list();
        // 相同物料、同工厂、同库存地点的行不能同时招标
        checkEnquirySameMaterial(biddingItems);

        // 物料被删除时不能发布
        checkMaterialNumber(biddingItems);
        //赋值发布需要的行
        biddingProjectHeadVO.setPurchaseBiddingItemList(biddingItems);

        // 校验项目参数并设置头的审批状态
        checkAndSetProjectParam(biddingProjectHeadVO);
        //头赋值
        if (CollectionUtil.isNotEmpty(listHead)) {
            // These fields of each head are overwritten with the project's values, and bidding
            // status is reset to NEW.
            for (PurchaseBiddingHead head : listHead) {
                head.setCompany(biddingProjectHead.getCompany());
                head.setCompanyName(biddingProjectHead.getCompanyName());
                head.setPurchaseOrg(biddingProjectHead.getPurchaseOrg());
                head.setPurchaseOrgName(biddingProjectHead.getPurchaseOrgName());
                head.setContactAddr(biddingProjectHead.getContactAddr());
                head.setEmail(biddingProjectHead.getEmail());
                head.setContactNumber(biddingProjectHead.getContactNumber());
                head.setPurchaseRemark(biddingProjectHead.getPurchaseRemark());
                head.setSupplierQualification(biddingProjectHead.getSupplierQualification());
                head.setPaymentCondition(biddingProjectHead.getPaymentCondition());
                head.setPaymentWay(biddingProjectHead.getPaymentWay());
                head.setPurchasePrincipal(biddingProjectHead.getPurchasePrincipal());
                head.setMustMaterialNumber(biddingProjectHead.getMustMaterialNumber());
                head.setOpenPlace(biddingProjectHead.getOpenPlace());
                head.setPurchaseGroup(biddingProjectHead.getPurchaseGroup());
                head.setBiddingStatus(BiddingStatusEnum.NEW.getValue());
                // The audit status that checkAndSetProjectParam set per head is replaced here by
                // the project-level value; only the resultAuditStatus it set survives.
                head.setAuditStatus(auditStatus);
                head.setPublishTime(new Date());
                head.setPublishUser(loginUser.getSubAccount());
                head.setShowProbeList(biddingProjectHead.getShowProbeList());
            }
            purchaseBiddingHeadService.saveOrUpdateBatch(listHead);
        }
        // 项目成员复制到每个招标头
        if (!CollectionUtils.isEmpty(list)) {
            //项目人员赋值给人员
            List<PurchaseBiddingSpecialist> purchaseBiddingSpecialists = new ArrayList<>();
            // A cross product: every member is copied once per head. For example 2 members and 3
            // heads give 6 new member rows, each with a headId, no projectId and a null id.
            for (PurchaseBiddingSpecialist purchaseBiddingSpecialist : list) {
                for (PurchaseBiddingHead purchaseBiddingHead : listHead) {
                    // The loaded member object itself is modified on each pass. Only the copy made
                    // afterwards, with the current head's id, is saved.
                    purchaseBiddingSpecialist.setProjectId(null);
                    purchaseBiddingSpecialist.setProjectMemberType("1");
                    SysUtil.setSysParam(purchaseBiddingSpecialist, purchaseBiddingHead);
                    PurchaseBiddingSpecialist purchaseBiddingSpecialistNew = new PurchaseBiddingSpecialist();
                    purchaseBiddingSpecialist.setHeadId(purchaseBiddingHead.getId());
                    BeanUtils.copyProperties(purchaseBiddingSpecialist, purchaseBiddingSpecialistNew);
                    purchaseBiddingSpecialistNew.setId(null);
                    purchaseBiddingSpecialistNew.setProjectMemberType("1");
                    purchaseBiddingSpecialists.add(purchaseBiddingSpecialistNew);
                }
            }
            purchaseBiddingSpecialistService.saveBatch(purchaseBiddingSpecialists, 2000);
        }
        // 插入初始数据
        insertInitTable(id, biddingItems);
        // Project status "1" marks the project as published. copyData checks this field to decide
        // whether to use the item snapshot.
        biddingProjectHead.setProjectStatus("1");
        biddingProjectHead.setPublishUser(getLoginSubAndName());
        biddingProjectHead.setPublishTime(new Date());
        // updateById returns false when no row matched, for example after a concurrent change, and
        // the assertion then throws the "data expired" message.
        boolean flag = updateById(biddingProjectHead);
        Assert.isTrue(flag, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

    }

    /**
     * 物料被删除时不能发布
     *
     * @param itemList
     */
    private void checkMaterialNumber(List<PurchaseBiddingItem> itemList) {
        // Blocks publishing when any referenced material is marked deleted (blocDel "1"). Items
        // with a blank material number are not checked.
        List<String> materialNumbers = itemList.stream()
                .map(PurchaseBiddingItem::getMaterialNumber)
                .filter(CharSequenceUtil::isNotBlank).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(materialNumbers)) {
            // Maps each material number to the first item number that uses it, so the error can
            // name one line per material.
            Map<String, String> materialItemNumberMap = itemList.stream()
                    .filter(item -> StrUtil.isNotBlank(item.getMaterialNumber()))
                    .collect(Collectors.toMap(
                            PurchaseBiddingItem::getMaterialNumber,
                            PurchaseBiddingItem::getItemNumber,
                            (v1, v2) -> v1
                    ));
            //查询物料
            List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = purchaseMaterialHeadService.listByMaterialNumbers(materialNumbers);
            //物料被删除
            List<PurchaseMaterialHeadDTO> blocDelMaterial = purchaseMaterialHeadDTOS.stream()
                    .filter(material -> "1".equals(material.getBlocDel()))
                    .collect(Collectors.toList());
            // Example: material M1 on item 3 that is marked deleted yields "M1【3". Several deleted
            // materials are joined with commas into the ${0} placeholder.
            String blocDelNumbers = blocDelMaterial.stream().map(p -> p.getMaterialNumber() + "【" + materialItemNumberMap.get(p.getMaterialNumber())).collect(Collectors.joining(","));
            Assert.isTrue(CollectionUtils.isEmpty(blocDelMaterial), I18nUtil.translate("i18n_alert_SLAo0cSLIqQG_1fb7a3b6", "物料编码:${0}行物料已被删除", new String[]{blocDelNumbers}));
        }
    }


    /**
     * 校验项目参数并设置头的审批状态
     *
     * @param biddingProjectHeadVO 招标项目
     */
    public static void checkAndSetProjectParam(PurchaseBiddingProjectHeadVO biddingProjectHeadVO) {
        // Validates a project before publishing and sets the per-head approval flags. It requires
        // at least one member, and for every head a bidding type, at least one item whose headName
        // equals the head's biddingDesc, and a participate quantity above 0.
        SysUtil.getLoginUser();
        List<PurchaseBiddingHead> purchaseBiddingHeadList = biddingProjectHeadVO.getPurchaseBiddingHeadList();
        List<PurchaseBiddingItem> purchaseBiddingItemList = biddingProjectHeadVO.getPurchaseBiddingItemList();
        // Items are grouped into lists by headName, with the merge function appending on key
        // collisions, so each head's items can be looked up by its biddingDesc.
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = biddingProjectHeadVO.getPurchaseBiddingSpecialistList();
        // 将物料根据项目头进行分组
        Map<String, List<PurchaseBiddingItem>> biddItemMap = purchaseBiddingItemList.stream().collect(
                Collectors.toMap(new Function<PurchaseBiddingItem, String>() {
                                     @Override
                                     public String apply(PurchaseBiddingItem p) {
                                         return p.getHeadName();
                                     }
                                 },
                        p -> {
                            List<PurchaseBiddingItem> getNameList = new ArrayList<>();
                            getNameList.add(p);
                            return getNameList;
                        },
                        (value1, value2) -> {
                            value1.addAll(value2);
                            return value1;
                        }
                ));
        // The member check runs before any per-head checks, so a project without members fails
        // here first.
        if (CollectionUtils.isEmpty(purchaseBiddingSpecialistList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RRSuImdILj_8b7c328a", "至少添加一个项目成员！"));
        }
        for (PurchaseBiddingHead head : purchaseBiddingHeadList) {
            String biddingType = head.getBiddingType();
            Assert.hasText(biddingType, I18nUtil.translate("i18n_alert_empty_bid_type_not_empty_bidding", "招标类型不能为空！"));
            //审批临时处理逻辑
            if (!"1".equals(head.getPublishAudit())) {
                // Any publishAudit other than "1" means no publish approval. The same rule applies
                // to resultAudit on the next check.
                head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
            if (!"1".equals(head.getResultAudit())) {
                head.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
            // This uses the same name match as insertData: a head passes only if some item's
            // headName equals its biddingDesc.
            Assert.notEmpty(biddItemMap.get(head.getBiddingDesc()), I18nUtil.translate("i18n_alert_oper_must_create_one_row", "至少添加一个行项目！"));
            //参与供应商数量不可为0
            Long participateQuantity = head.getParticipateQuantity();
            // A null participate quantity fails this assertion just like 0 or a negative value.
            Assert.isTrue(participateQuantity != null && participateQuantity > 0L, I18nUtil.translate("i18n_alert_fail_parameter_num_must_gt_zero", "参与数量必须大于0！"));
        }

    }


    /**
     * 批量删除主表
     *
     * @param idList
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        //删除招标头数据
        QueryWrapper<PurchaseBiddingHead> purchaseBiddingHeadQueryWrapper = new QueryWrapper<>();
        // Same cascade as deleteMain, applied with IN over all given project ids, then the project
        // rows are deleted one by one.
        purchaseBiddingHeadQueryWrapper.lambda().in(PurchaseBiddingHead::getProjectId, idList);
        purchaseBiddingHeadService.delete(purchaseBiddingHeadQueryWrapper);
        //删除招标行数据
        QueryWrapper<PurchaseBiddingItem> purchaseBiddingItemQueryWrapper = new QueryWrapper<>();
        purchaseBiddingItemQueryWrapper.lambda().in(PurchaseBiddingItem::getProjectId, idList);
        purchaseBiddingItemService.delete(purchaseBiddingItemQueryWrapper);
        //删除招标项目成员数据
        QueryWrapper<PurchaseBiddingSpecialist> purchaseBiddingSpecialistQueryWrapper = new QueryWrapper<>();
        purchaseBiddingSpecialistQueryWrapper.lambda().in(PurchaseBiddingSpecialist::getProjectId, idList);
        purchaseBiddingSpecialistService.delete(purchaseBiddingSpecialistQueryWrapper);
        //删除招标供应商数据
        QueryWrapper<BiddingSupplier> biddingSupplierQueryWrapper = new QueryWrapper<>();
        biddingSupplierQueryWrapper.lambda().in(BiddingSupplier::getProjectId, idList);
        biddingSupplierService.delete(biddingSupplierQueryWrapper);
        // Each id is deleted individually by primary key after all child rows are gone.
        for (Serializable id : idList) {
            baseMapper.deleteById(id);
        }

    }

    /**
     * 复制数据操作
     *
     * @param purchaseBiddingProjectHeadVO 项目实体
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void copyData(PurchaseBiddingProjectHeadVO purchaseBiddingProjectHeadVO) {
        // Copies a project into a new unpublished one. Ids are cleared on every child list, heads
        // are reset to NEW with fresh approval flags, and the VO is reset by builderProjectHead.
        // saveMain then inserts everything and generates a new project number and new bidding
        // numbers.
        List<BiddingSupplier> biddingSupplierList = purchaseBiddingProjectHeadVO.getBiddingSupplierList();
        if (CollectionUtil.isNotEmpty(biddingSupplierList)) {
            // Each element is changed independently, so the parallel stream only resets per-row
            // fields and shares no state.
            biddingSupplierList.parallelStream().forEach(item -> item.setId(null));
        }
        List<PurchaseBiddingHead> purchaseBiddingHeadList = purchaseBiddingProjectHeadVO.getPurchaseBiddingHeadList();
        if (CollectionUtil.isNotEmpty(purchaseBiddingHeadList)) {
            // The copied heads take creator, updater and principal from the VO, and the fields
            // tied to the old run are cleared: flow id, actual opening time, savings amount and
            // rate.
            purchaseBiddingHeadList.parallelStream().forEach(item -> {
                item.setBiddingStatus(BiddingStatusEnum.NEW.getValue());
                if ("1".equals(item.getPublishAudit())) {
                    // With publish approval ("1") the copy starts at audit status "0"; otherwise
                    // it needs no approval.
                    item.setAuditStatus("0");
                } else {
                    item.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                }
                item.setPurchasePrincipal(purchaseBiddingProjectHeadVO.getPurchasePrincipal());
                item.setCreateBy(purchaseBiddingProjectHeadVO.getCreateBy());
                item.setCreateTime(purchaseBiddingProjectHeadVO.getCreateTime());
                item.setUpdateTime(purchaseBiddingProjectHeadVO.getUpdateTime());
                item.setUpdateBy(purchaseBiddingProjectHeadVO.getUpdateBy());
                item.setGenerateContract("0");
                item.setRealityOpenBidTime(null);
                item.setFlowId(null); // 流程状态需重新赋值
                item.setId(null);
                // 节约金额与节约率需重新计算
                item.setEconomyAmount(null);
                item.setEconomyRate(null);
            });
        }
        List<PurchaseBiddingItem> purchaseBiddingItemList = null;
        // 未发布时取传入的行数据，否则从初始数据表中获取
        if ("0".equals(purchaseBiddingProjectHeadVO.getProjectStatus())) {
            // An unpublished project ("0") copies the items passed in.
            purchaseBiddingItemList = purchaseBiddingProjectHeadVO.getPurchaseBiddingItemList();
        } else {
            // A published project copies the item snapshot that publishBiddingProject stored under
            // this project id. Without a snapshot the item list stays null and the copy has no
            // items.
            ElsInitialTableDTO initInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(purchaseBiddingProjectHeadVO.getId());
            if (initInfo != null) {
                purchaseBiddingItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseBiddingItem.class);
            }
        }
        if (CollectionUtil.isNotEmpty(purchaseBiddingItemList)) {
            // The project id is cleared as well because insertData sets it to the new project's
            // id.
            purchaseBiddingItemList.parallelStream().forEach(item -> {
                item.setId(null);
                item.setProjectId(null);
            });
        }
        List<PurchaseBiddingNotice> purchaseBiddingNoticeList = purchaseBiddingProjectHeadVO.getPurchaseBiddingNoticeList();
        if (CollectionUtil.isNotEmpty(purchaseBiddingNoticeList)) {
            purchaseBiddingNoticeList.parallelStream().forEach(item -> {
                item.setId(null);
                item.setProjectId(null);
                // Notice status "0" makes copied notices unpublished again.
                item.setNoticeStatus("0"); // 将通知函置为未发布
            });
        }
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingProjectHeadVO.getPurchaseBiddingSpecialistList();
        if (CollectionUtil.isNotEmpty(purchaseBiddingSpecialistList)) {
            purchaseBiddingSpecialistList.parallelStream().forEach(item -> item.setId(null));
        }
        // 重置项目头字段后转换为项目头实体
        builderProjectHead(purchaseBiddingProjectHeadVO);
        // builderProjectHead has already cleared the id and project number on the VO, so saveMain
        // inserts a new project row and draws a new project number.
        PurchaseBiddingProjectHead purchaseBiddingProjectHead = SysUtil.copyProperties(purchaseBiddingProjectHeadVO, PurchaseBiddingProjectHead.class);
        // Going through saveMain also marks request items referenced by the copied items as
        // "tenders built" again.
        saveMain(purchaseBiddingProjectHead, purchaseBiddingHeadList, purchaseBiddingItemList, purchaseBiddingNoticeList, purchaseBiddingSpecialistList, biddingSupplierList);
    }

    /**
     * Rejects item lists in which two or more items share the same material, factory and storage
     * location. Blank item numbers are first filled with the item's 1-based position.
     */
    @Override
    public void checkEnquirySameMaterial(List<PurchaseBiddingItem> itemList) {
        // 同一个物料且工厂与库存地点都一样的行，提示【行号：XXXXX，同一个物料同工厂同库存地点，无法同时招标！】
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // 如果行号为空就生成
        for (int i = 0; i < itemList.size(); i++) {
            // Item numbers are filled in place, so the caller's items keep these numbers
            // afterwards.
            if (StrUtil.isBlank(itemList.get(i).getItemNumber())) {
                itemList.get(i).setItemNumber(String.valueOf(i + 1));
            }
        }
        // 按照 materialNumber、factory和storageLocation的组合进行分组
        Map<String, List<PurchaseBiddingItem>> groupMap = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber()))
                .collect(Collectors.groupingBy(item -> {
                    // Blank factory or storage location count as "", so material M1 with factory
                    // F1 and no location always gets key "M1_F1_". Items without a material number
                    // were filtered out above and are never compared.
                    String materialNumber = StrUtil.isNotBlank(item.getMaterialNumber()) ? item.getMaterialNumber() : "";
                    String factory = StrUtil.isNotBlank(item.getFactory()) ? item.getFactory() : "";
                    String storageLocation = StrUtil.isNotBlank(item.getStorageLocation()) ? item.getStorageLocation() : "";
                    return materialNumber + "_" + factory + "_" + storageLocation;
                }));
        // 筛选出size大于1的集合，如果存在则从value中取出itemNumber拼接起来
        groupMap.forEach((key, values) -> {
                    // The first duplicate group found throws. For items 6 and 7 the message
                    // argument is "{6}、{7}".
                    if (values.size() > 1) {
                        List<String> itemNumber = values.stream().map(PurchaseBiddingItem::getItemNumber).collect(Collectors.toList());
                        String msg = "行号：${0}，同一个物料同工厂同库存地点，无法同时招标！";
                        throw new ELSBootException(
                                I18nUtil.translate("i18n_alert_Ey0eImSLeRHeGMnCSheKYB_d0067828", msg, new String[]{"{" + StrUtil.join("}、{", itemNumber) + "}"})
                        ); // 将相同物料的行号拼接起来，如{6}、{7}、{8}这种形式
                    }
                }
        );
    }

    /**
     * Builds the full view of a project for the current tenant. It clears audit fields and the
     * round on the VO, keeps only each supplier's latest items per head, hides prices or quota
     * depending on head and item status, then loads notices, members and suppliers.
     */
    @Override
    public PurchaseBiddingProjectHeadVO queryDataById(String id) {
        // Filters on els_account equal to the tenant, so a project id from another tenant matches
        // no row.
        PurchaseBiddingProjectHead purchaseBiddingProjectHead = getOne((QueryWrapper<PurchaseBiddingProjectHead>) new QueryWrapper<PurchaseBiddingProjectHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseBiddingProjectHeadVO purchaseBiddingProjectHeadVO = new PurchaseBiddingProjectHeadVO();
        BeanUtils.copyProperties(purchaseBiddingProjectHead, purchaseBiddingProjectHeadVO);
        // The creator, updater, their ids and the current round are blanked in the returned view.
        purchaseBiddingProjectHeadVO.setCreateBy(null);
        purchaseBiddingProjectHeadVO.setCreateTime(null);
        purchaseBiddingProjectHeadVO.setUpdateBy(null);
        purchaseBiddingProjectHeadVO.setUpdateTime(null);
        purchaseBiddingProjectHeadVO.setCurrentRound(null);
        purchaseBiddingProjectHeadVO.setUpdateById(null);
        purchaseBiddingProjectHeadVO.setCreateById(null);
        List<PurchaseBiddingHead> purchaseBiddingHeadList = purchaseBiddingHeadService.lambdaQuery().eq(PurchaseBiddingHead::getProjectId, id).list();
        // Items are fetched by head id rather than project id, so only items linked to an existing
        // head come back here.
        Set<String> headIdSet = purchaseBiddingHeadList.stream().map(ParentEntity::getId).collect(Collectors.toSet());
        purchaseBiddingProjectHeadVO.setPurchaseBiddingHeadList(purchaseBiddingHeadList);
        List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingItemService.lambdaQuery().in(PurchaseBiddingItem::getHeadId, headIdSet).list();

        // Items grouped by head; a head without items gets an empty list through getOrDefault.
        Map<String, List<PurchaseBiddingItem>> listMap = purchaseBiddingItemList.stream().collect(Collectors.groupingBy(PurchaseBiddingItem::getHeadId));
        List<PurchaseBiddingItem> itemList = new ArrayList<>();
        for (PurchaseBiddingHead biddingHead : purchaseBiddingHeadList) {
            // 取出每个供应商对应的物料的最新价格(可能存在多轮)
            List<PurchaseBiddingItem> biddingItemList = getLastBiddingItem(listMap.getOrDefault(biddingHead.getId(), Collections.emptyList()));
            // 招标中或新建时不返回价格
            for (PurchaseBiddingItem item : biddingItemList) {
                // While a head is NEW or BIDDING, price, net price, tax amount and net amount are
                // blanked in the returned items.
                if (BiddingStatusEnum.BIDDING.getValue().equals(biddingHead.getBiddingStatus()) || BiddingStatusEnum.NEW.getValue().equals(biddingHead.getBiddingStatus())) {
                    item.setPrice(null);
                    item.setNetPrice(null);
                    item.setTaxAmount(null);
                    item.setNetAmount(null);
                }
                // Quota is blanked for heads in the TALK_PRICE status and for items with item
                // status "4".
                if (BiddingStatusEnum.TALK_PRICE.getValue().equals(biddingHead.getBiddingStatus()) || "4".equals(item.getItemStatus())) {
                    item.setQuota(null);
                }
            }
            itemList.addAll(biddingItemList);
        }
        // When no head-linked items remain, all items of the project are loaded instead. These
        // skip the per-supplier selection and price blanking above.
        if (CollectionUtil.isEmpty(itemList)) {
            itemList = purchaseBiddingItemService.lambdaQuery().eq(PurchaseBiddingItem::getProjectId, id).list();
        }
        purchaseBiddingProjectHeadVO.setPurchaseBiddingItemList(itemList);
        // Notices, members and suppliers are loaded by project id, regardless of head.
        List<PurchaseBiddingNotice> purchaseBiddingNoticeList = purchaseBiddingNoticeService.lambdaQuery().eq(PurchaseBiddingNotice::getProjectId, id).list();
        purchaseBiddingProjectHeadVO.setPurchaseBiddingNoticeList(purchaseBiddingNoticeList);
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.lambdaQuery().eq(PurchaseBiddingSpecialist::getProjectId, id).list();
        purchaseBiddingProjectHeadVO.setPurchaseBiddingSpecialistList(purchaseBiddingSpecialistList);
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.lambdaQuery().eq(BiddingSupplier::getProjectId, id).list();
        purchaseBiddingProjectHeadVO.setBiddingSupplierList(biddingSupplierList);
        return purchaseBiddingProjectHeadVO;
    }

    /**
     * 取最新的行数 对于行数据，在一个供应商中，可能会存在最终价，取最终价，没有则取最新有效价
     *
     * @param biddingItemList
     * @return
     */
    private List<PurchaseBiddingItem> getLastBiddingItem(List<PurchaseBiddingItem> biddingItemList) {
        // Keeps, per supplier (toElsAccount), only that supplier's rows flagged as final price
        // "1", or all of its rows when none is flagged. An empty or null input is returned as it
        // is.
        List<PurchaseBiddingItem> offerItem = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(biddingItemList)) {
            // 按供应商对一个头中的行进行分组
            Map<String, List<PurchaseBiddingItem>> itemMaps = biddingItemList.stream().filter(item -> StrUtil.isNotBlank(item.getToElsAccount())).collect(Collectors.groupingBy(PurchaseBiddingItem::getToElsAccount));
            // Rows with a blank toElsAccount are dropped by the grouping filter, so they never
            // appear in a non-empty result.
            for (String key : itemMaps.keySet()) {
                List<PurchaseBiddingItem> initList = itemMaps.get(key);
                // Example: supplier S1 with rows for rounds 1 and 2, where round 2 has finalPrice
                // "1", keeps only round 2; supplier S2 with no final row keeps both rows.
                List<PurchaseBiddingItem> finalItem = initList.stream().filter(x -> "1".equals(x.getFinalPrice())).collect(Collectors.toList());
                // 最终价不为空就取最终价
                if (CollectionUtil.isNotEmpty(finalItem)) {
                    offerItem.addAll(finalItem);
                    continue;
                }
                offerItem.addAll(initList); // 有效价
            }
            // The result is built as new groups, so row order follows map iteration order, not
            // input order.
            biddingItemList = offerItem;
        }
        return biddingItemList;
    }

    /**
     * 构建项目头对象
     *
     * @param biddingProjectHead
     */
    private void builderProjectHead(PurchaseBiddingProjectHead biddingProjectHead) {
        // Resets the fields of a project being copied: id, audit trail, project number, bid
        // confirmation, publish data, savings and flow. This lets saveMain insert it as a new,
        // unpublished project with a new number.
        biddingProjectHead.setId(null);
        biddingProjectHead.setCreateBy(null);
        biddingProjectHead.setCreateTime(null);
        biddingProjectHead.setUpdateBy(null);
        biddingProjectHead.setUpdateTime(null);
        biddingProjectHead.setProjectNumber(null);
        biddingProjectHead.setConfirmBidBy(null);
        biddingProjectHead.setConfirmBidIp(null);
        biddingProjectHead.setPublishTime(null);
        biddingProjectHead.setPublishUser(null);
        biddingProjectHead.setEconomyAmount(null);
        biddingProjectHead.setEconomyRate(null);
        // With publish approval ("1") the copy starts at audit status "0"; otherwise it is marked
        // as needing no approval.
        if ("1".equals(biddingProjectHead.getPublishAudit())) {
            biddingProjectHead.setAuditStatus("0");
        } else {
            biddingProjectHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        biddingProjectHead.setFlowId(null);
        // Project status "0" means unpublished; copyData relies on this value to pick item
        // sources.
        biddingProjectHead.setProjectStatus("0");
    }


    /**
     * Stores the items as a JSON snapshot in the initial-data table through RPC. The relation id
     * is the project id passed in, which is the key copyData uses to read it back.
     */
    private void insertInitTable(String headId, List<PurchaseBiddingItem> itemList) {
        ElsInitialTableDTO elsInitialTable = new ElsInitialTableDTO();
        elsInitialTable.setRelationId(headId);
        // The items are stored as they are at publish time, including item numbers filled by
        // checkEnquirySameMaterial.
        elsInitialTable.setBusinessInfoJson(JSON.toJSONString(itemList));
        ElsInitialTableRpcService elsInitialTableRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class);
        elsInitialTableRpcService.add(elsInitialTable);
    }
}
