/*
 * Serves the purchase-side product onboarding records over REST. Each record is a header row with
 * optional knowledge, other and qt child rows plus attachment rows. Create and edit run duplicate
 * checks, take the purchase org and entry name from the login sub-account, copy supplier fields
 * onto the header, write the header and then the child rows, and replace the attachments. Edit
 * also stores a before snapshot, an after snapshot and a field diff on the header, which queryById
 * later merges back into one JSON view. The push endpoints fill in the commodity ID from the
 * material master before calling the service pushes, and cancel holds a Redis lock keyed by the
 * request number while it removes the linked sale record.
 */
package com.selbelor.modules.materialExtend.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.extend.api.dto.ElsSubAccountDTO1;
import com.selbelor.modules.extend.api.utils.DictUtil;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtends;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadExtendsMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadMapper;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialAttachments;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadBase;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadKnowledge;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadOther;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadQt;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadBase;
import com.selbelor.modules.materialExtend.enumerate.MaterialHeadBaseStatusEnum;
import com.selbelor.modules.materialExtend.mapper.PurchaseMaterialHeadBaseMapper;
import com.selbelor.modules.materialExtend.mapper.PurchaseMaterialHeadKnowledgeMapper;
import com.selbelor.modules.materialExtend.mapper.PurchaseMaterialHeadOtherMapper;
import com.selbelor.modules.materialExtend.mapper.PurchaseMaterialHeadQtMapper;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialAttachmentsService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadBaseService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadKnowledgeService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadOtherService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadQtService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadBaseService;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialAfterSalesVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialHeadBaseVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialSupplierInfoVO;
import com.selbelor.modules.materialExtend.vo.PurchasePrincipalVO;
import com.selbelor.modules.material.util.assist.SupplierFiledJointAssist;
import com.selbelor.modules.supplier.util.assist.SupplierFiledRecordAssist;
import com.selbelor.modules.supplier.vo.FieldRecordVo;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import cn.hutool.core.util.StrUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 商品首营（新）基础信息
 */
@Api(tags = "商品首营（新）基础信息")
@RestController
@RequestMapping("/materialExtend/purchaseMaterialHeadBase")
public class PurchaseMaterialHeadBaseController extends BaseController<PurchaseMaterialHeadBase, PurchaseMaterialHeadBaseService> {
    /**
     * Several methods use this field and others use the inherited service field, so a behaviour
     * change in the service affects both kinds of call.
     */
    @Autowired
    private PurchaseMaterialHeadBaseService purchaseMaterialHeadBaseService;
    @Autowired
    private PurchaseMaterialHeadKnowledgeService purchaseMaterialHeadKnowledgeService;
    @Autowired
    private PurchaseMaterialHeadOtherService purchaseMaterialHeadOtherService;
    @Autowired
    private PurchaseMaterialHeadQtService purchaseMaterialHeadQtService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Has the same type as purchaseMaterialAttachmentsService below; only copy uses this field.
     */
    @Autowired
    private PurchaseMaterialAttachmentsService purchaseAttachmentService;
    @Autowired
    private PurchaseMaterialAttachmentsService purchaseMaterialAttachmentsService;
    @Resource
    private PurchaseMaterialHeadBaseMapper purchaseMaterialHeadBaseMapper;
    @Autowired
    private DictAspect dictAspect;
    @Resource
    private PurchaseMaterialHeadExtendsMapper purchaseMaterialHeadExtendsMapper;
    @Resource
    private PurchaseMaterialHeadMapper purchaseMaterialHeadMapper;
    @Autowired
    private SaleMaterialHeadBaseService saleMaterialHeadBaseService;
    @Resource
    private PurchaseMaterialHeadKnowledgeMapper purchaseMaterialHeadKnowledgeMapper;
    @Resource
    private PurchaseMaterialHeadOtherMapper purchaseMaterialHeadOtherMapper;
    @Resource
    private PurchaseMaterialHeadQtMapper purchaseMaterialHeadQtMapper;
    /**
     * Only cancel uses this, to take a distributed lock named LOCK_KEY plus the record's product
     * request number. The lock lasts LOCK_EXPIRE_TIME, and that value goes to
     * tryGetDistributedLock unchanged.
     */
    @Autowired
    private RedisUtil redisUtil;
    /**
     * 并发操作锁前缀
     */
    private static final String LOCK_KEY = "srm_materialHeadBase_";

    /**
     * 锁过期时间
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;
    /**
     * 分页列表查询
     *
     * @param purchaseMaterialHeadBase
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "materialExtend")
    public Result<?> queryPageList(PurchaseMaterialHeadBase purchaseMaterialHeadBase, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // QueryGenerator builds the where clause from the filled fields of the bound entity and
        // from the raw request parameters, so any list filter can be sent as a query parameter.
        QueryWrapper<PurchaseMaterialHeadBase> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialHeadBase, req.getParameterMap());
        // Page numbers start at 1; with no parameters the first 10 rows are returned.
        Page<PurchaseMaterialHeadBase> page = new Page<PurchaseMaterialHeadBase>(pageNo, pageSize);
        IPage<PurchaseMaterialHeadBase> pageList = purchaseMaterialHeadBaseService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 添加
     *
     * @param purchaseMaterialHeadBase
     * @return
     */
    @AutoLog(value = "商品首营（新）基础信息-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add1")
    public Result<?> add1(@RequestBody PurchaseMaterialHeadBaseVO purchaseMaterialHeadBase) {
        // The duplicate check runs before gainPurchaseOrgAndEntryId, so it compares the purchase
        // org the client sent, not the one taken from the sub-account. Unlike add, this endpoint
        // skips checkFactory.
        checkPurchaseMaterialHead(purchaseMaterialHeadBase);
        gainPurchaseOrgAndEntryId(purchaseMaterialHeadBase);
        // supplierInfo 的所有信息放入相对应的字段中
        if (Objects.nonNull(purchaseMaterialHeadBase.getSupplierInfo())) {
            purchaseMaterialHeadBase.setContracts(purchaseMaterialHeadBase.getSupplierInfo().getContracts());
            purchaseMaterialHeadBase.setContractPhone(purchaseMaterialHeadBase.getSupplierInfo().getContractPhone());
            purchaseMaterialHeadBase.setSupplierCode(purchaseMaterialHeadBase.getSupplierInfo().getSupplierCode());
            purchaseMaterialHeadBase.setSupplierName(purchaseMaterialHeadBase.getSupplierInfo().getSupplierName());
            purchaseMaterialHeadBase.setToElsAccount(purchaseMaterialHeadBase.getSupplierInfo().getToElsAccount());
        }
        // A new record always starts with audit status new, document status NEW and today's first
        // approval date, whatever the client sent.
        purchaseMaterialHeadBase.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        purchaseMaterialHeadBase.setFirstApproveDate(new Date());
        purchaseMaterialHeadBase.setDocumentStatus(MaterialHeadBaseStatusEnum.NEW.getValue());
        // The request number comes from the shared numbering service under the key
        // productRequestNumber. The same key is used in add and copy, so all three draw from one
        // sequence.
        purchaseMaterialHeadBase.setProductRequestNumber(invokeBaseRpcService.getNextCode("productRequestNumber", PurchaseMaterialHeadBaseVO.class));
        // The header is saved before the child rows and attachments because each of them takes the
        // header id as its headId.
        purchaseMaterialHeadBaseService.savePurchaseMaterialHeadBase(purchaseMaterialHeadBase);

        handlePurchaseMaterialHeadInfo(purchaseMaterialHeadBase);
        purchaseMaterialHeadBaseService.updatePurchaseMaterialHeadBase(purchaseMaterialHeadBase);
        List<PurchaseMaterialAttachments> attachmentDTOS = purchaseMaterialHeadBase.getPurchaseAttachments();
        // When attachments are sent, any rows already stored under this header id are deleted and
        // the new ones are inserted pointing at the header. An empty list leaves stored
        // attachments as they are.
        if (!attachmentDTOS.isEmpty()) {
            purchaseMaterialAttachmentsService.deleteByMainId(purchaseMaterialHeadBase.getId());
            for (PurchaseMaterialAttachments attachmentDTO : attachmentDTOS) {
                attachmentDTO.setHeadId(purchaseMaterialHeadBase.getId());
            }
            purchaseMaterialAttachmentsService.saveBatch(attachmentDTOS);
        }
        return Result.ok(purchaseMaterialHeadBase);
    }

    /**
     * 添加
     *
     * @param purchaseMaterialHeadBase
     * @return
     */
    @AutoLog(value = "商品首营（新）基础信息-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchaseMaterialHeadBaseVO purchaseMaterialHeadBase) {
        // Called as a plain method: it throws on a duplicate, and its Result is ignored.
        checkFactory(purchaseMaterialHeadBase);
        checkPurchaseMaterialHead(purchaseMaterialHeadBase);
        gainPurchaseOrgAndEntryId(purchaseMaterialHeadBase);
        // supplierInfo 的所有信息放入相对应的字段中
        if (Objects.nonNull(purchaseMaterialHeadBase.getSupplierInfo())) {
            purchaseMaterialHeadBase.setContracts(purchaseMaterialHeadBase.getSupplierInfo().getContracts());
            purchaseMaterialHeadBase.setContractPhone(purchaseMaterialHeadBase.getSupplierInfo().getContractPhone());
            purchaseMaterialHeadBase.setSupplierCode(purchaseMaterialHeadBase.getSupplierInfo().getSupplierCode());
            purchaseMaterialHeadBase.setSupplierName(purchaseMaterialHeadBase.getSupplierInfo().getSupplierName());
            purchaseMaterialHeadBase.setToElsAccount(purchaseMaterialHeadBase.getSupplierInfo().getToElsAccount());
        }
        purchaseMaterialHeadBase.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        purchaseMaterialHeadBase.setFirstApproveDate(new Date());
        purchaseMaterialHeadBase.setDocumentStatus(MaterialHeadBaseStatusEnum.NEW.getValue());
        purchaseMaterialHeadBase.setProductRequestNumber(invokeBaseRpcService.getNextCode("productRequestNumber", PurchaseMaterialHeadBaseVO.class));
        purchaseMaterialHeadBaseService.savePurchaseMaterialHeadBase(purchaseMaterialHeadBase);

        // Child rows are written only after the header insert, for the headId reason given in
        // add1.
        handlePurchaseMaterialHeadInfo(purchaseMaterialHeadBase);
        purchaseMaterialHeadBaseService.updatePurchaseMaterialHeadBase(purchaseMaterialHeadBase);
        List<PurchaseMaterialAttachments> attachmentDTOS = purchaseMaterialHeadBase.getPurchaseAttachments();
        if (!attachmentDTOS.isEmpty()) {
            // Existing attachment rows for this id are removed first, so a retried save does not
            // duplicate them.
            purchaseMaterialAttachmentsService.deleteByMainId(purchaseMaterialHeadBase.getId());
            for (PurchaseMaterialAttachments attachmentDTO : attachmentDTOS) {
                attachmentDTO.setHeadId(purchaseMaterialHeadBase.getId());
            }
            purchaseMaterialAttachmentsService.saveBatch(attachmentDTOS);
        }
        return Result.ok(purchaseMaterialHeadBase);
    }

    /**
     * 校验
     *
     * @param purchaseMaterialHeadBase
     * @return
     */
    @AutoLog(value = "商品首营（新）基础信息-校验")
    @ApiOperation(value = "校验", notes = "校验")
    @PostMapping(value = "/checkFactory")
    public Result<?> checkFactory(@RequestBody PurchaseMaterialHeadBaseVO purchaseMaterialHeadBase) {
        // A record counts as a duplicate when six fields all match: factory, spec, common name,
        // approval number, purchase org and place of origin. When the request carries an id, that
        // row is excluded, so editing a record does not clash with itself.
        LambdaQueryWrapper<PurchaseMaterialHeadBase> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(PurchaseMaterialHeadBase::getFactoryId, purchaseMaterialHeadBase.getFactoryId());
        lambdaQueryWrapper.eq(PurchaseMaterialHeadBase::getMaterialSpec, purchaseMaterialHeadBase.getMaterialSpec());
        lambdaQueryWrapper.eq(PurchaseMaterialHeadBase::getCommonName, purchaseMaterialHeadBase.getCommonName());
        lambdaQueryWrapper.eq(PurchaseMaterialHeadBase::getApprovalNumber, purchaseMaterialHeadBase.getApprovalNumber());
        lambdaQueryWrapper.eq(PurchaseMaterialHeadBase::getPurchaseOrg, purchaseMaterialHeadBase.getPurchaseOrg());
        lambdaQueryWrapper.eq(PurchaseMaterialHeadBase::getPlaceOrigin, purchaseMaterialHeadBase.getPlaceOrigin());
        lambdaQueryWrapper.ne(StringUtils.isNotBlank(purchaseMaterialHeadBase.getId()), PurchaseMaterialHeadBase::getId, purchaseMaterialHeadBase.getId());
        List<PurchaseMaterialHeadBase> baseList = purchaseMaterialHeadBaseService.list(lambdaQueryWrapper);
        if (CollectionUtil.isNotEmpty(baseList)) {
            // The error lists the distinct request numbers and commodity IDs of every match. For
            // example, two matches numbered A and B with the same commodity C produce "[A,B]" and
            // "[C]".
            List<String> productRequestNumberCollect = baseList.stream().map(PurchaseMaterialHeadBase::getProductRequestNumber).distinct().collect(Collectors.toList());
            List<String> commodityIdCollect = baseList.stream().map(PurchaseMaterialHeadBase::getCommodityId).distinct().collect(Collectors.toList());
            throw new ELSBootException("已存在相同通用名、规格、批准文号、生产厂家、采购组织、产地，货品首营单号[" + StringUtils.join(productRequestNumberCollect, ",") + "]，货品ID["+ StringUtils.join(commodityIdCollect, ",") +"]");
        }
        return Result.ok();
    }

    /**
     * 列表页页签数量查询
     *
     * @param purchaseMaterialHeadBase
     * @param req
     * @return
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/count")
    public Result<?> queryTabsCount(PurchaseMaterialHeadBase purchaseMaterialHeadBase, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseMaterialHeadBase> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialHeadBase, req.getParameterMap());
        // Counts are restricted to the current tenant on top of any filters from the request.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Groups rows by document status and aliases the count as participate_quantity, so each
        // result row maps into an entity with the count in getParticipateQuantity.
        queryWrapper.select("document_status","count(0) as participate_quantity");
        queryWrapper.groupBy("document_status");
        List<PurchaseMaterialHeadBase> list = purchaseMaterialHeadBaseService.list(queryWrapper);
        // Keys the counts by status, for example {"0":3,"1":5}.
        Map<String,Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseMaterialHeadBase::getDocumentStatus,PurchaseMaterialHeadBase::getParticipateQuantity));
        //全部
        Integer all = 0;
        // The All tab is the sum of every group, so 3+5 gives 8. Statuses missing from the
        // dictionary below still count toward All.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "documentStatus", null, all));
        //获取所有数量
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("documentStatusFirst", TenantContext.getTenant());
        for (DictDTO status : srmContractStatus) {
            Integer total = countMap.get(status.getValue()) ==null? 0:countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "documentStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * Looks at the prefix of the sub-account cut by substring(DEL_FLAG_0, YES_1). Prefixes "1",
     * "2" and "3" each overwrite the entry name and purchase org with fixed values. Any other
     * prefix, a missing login user or an empty sub-account leaves the values the client sent.
     */
    private void gainPurchaseOrgAndEntryId(PurchaseMaterialHeadBaseVO purchaseMaterialHeadBase) {
        LoginUser loginUser = SysUtil.getLoginUser();
        if (Objects.nonNull(loginUser) && StringUtils.isNotEmpty(loginUser.getSubAccount())) {
            if ("1".equals(loginUser.getSubAccount().substring(CommonConstant.DEL_FLAG_0, CommonConstant.YES_1))) {
                purchaseMaterialHeadBase.setEntryName("17");
                purchaseMaterialHeadBase.setPurchaseOrg("69936");
            }
            if ("2".equals(loginUser.getSubAccount().substring(CommonConstant.DEL_FLAG_0, CommonConstant.YES_1))) {
                purchaseMaterialHeadBase.setEntryName("44");
                purchaseMaterialHeadBase.setPurchaseOrg("25160");
            }
            if ("3".equals(loginUser.getSubAccount().substring(CommonConstant.DEL_FLAG_0, CommonConstant.YES_1))) {
                purchaseMaterialHeadBase.setEntryName("6");
                purchaseMaterialHeadBase.setPurchaseOrg("90267");
            }
        }
    }

    /**
     * 编辑
     *
     * @param purchaseMaterialHeadBase
     * @return
     */
    @AutoLog(value = "商品首营（新）基础信息-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchaseMaterialHeadBaseVO purchaseMaterialHeadBase) {
        // Runs the same commodity and purchase org duplicate check as add, excluding this record's
        // own id.
        checkPurchaseMaterialHead(purchaseMaterialHeadBase);
        gainPurchaseOrgAndEntryId(purchaseMaterialHeadBase);
        // supplierInfo 的所有信息放入相对应的字段中
        if (Objects.nonNull(purchaseMaterialHeadBase.getSupplierInfo())) {
            purchaseMaterialHeadBase.setContracts(purchaseMaterialHeadBase.getSupplierInfo().getContracts());
            purchaseMaterialHeadBase.setContractPhone(purchaseMaterialHeadBase.getSupplierInfo().getContractPhone());
            purchaseMaterialHeadBase.setSupplierCode(purchaseMaterialHeadBase.getSupplierInfo().getSupplierCode());
            purchaseMaterialHeadBase.setSupplierName(purchaseMaterialHeadBase.getSupplierInfo().getSupplierName());
            purchaseMaterialHeadBase.setToElsAccount(purchaseMaterialHeadBase.getSupplierInfo().getToElsAccount());
        }
        // Older records with no first approval date take their creation time instead.
        if (purchaseMaterialHeadBase.getFirstApproveDate() == null) {
            purchaseMaterialHeadBase.setFirstApproveDate(purchaseMaterialHeadBase.getCreateTime());
        }
        handlePurchaseMaterialHeadInfo(purchaseMaterialHeadBase);

        List<PurchaseMaterialAttachments> attachmentDTOS = purchaseMaterialHeadBase.getPurchaseAttachments();
        // Stored attachments are always deleted before saving, so an empty list in an edit removes
        // every attachment. In add, an empty list leaves them alone.
        purchaseMaterialAttachmentsService.deleteByMainId(purchaseMaterialHeadBase.getId());
        if (!attachmentDTOS.isEmpty()) {
            for (PurchaseMaterialAttachments attachmentDTO : attachmentDTOS) {
                attachmentDTO.setHeadId(purchaseMaterialHeadBase.getId());
            }
            purchaseMaterialAttachmentsService.saveOrUpdateBatch(attachmentDTOS);
        }

        // Takes a fresh snapshot when the record is already checked and approved (document status
        // "2" plus audit finished), or when no before snapshot exists yet. queryByIdData still
        // reads the stored header, because the header update happens at the end of this method.
        if (("2".equals(purchaseMaterialHeadBase.getDocumentStatus()) && AuditStatusEnum.AUDIT_FINISH.getValue().equals(purchaseMaterialHeadBase.getAuditStatus())) || purchaseMaterialHeadBase.getUpdateBeforeData() == null) {
            //编辑之前需要保存变更
            PurchaseMaterialHeadBaseVO oldPurchaseMaterialHeadBaseVO = queryByIdData(purchaseMaterialHeadBase.getId());
            // 保存变更的数据
            saveChangeInfo(purchaseMaterialHeadBase, oldPurchaseMaterialHeadBaseVO);
        } else if (!AuditStatusEnum.AUDIT_FINISH.getValue().equals(purchaseMaterialHeadBase.getAuditStatus()) && Arrays.asList("1", "2").contains(purchaseMaterialHeadBase.getDocumentStatus())) {
            // 多次编辑的情况下，最后一次前面的编辑
            saveChangeInfo(purchaseMaterialHeadBase, null);
        }
        // The header is written last so that the snapshot and diff fields set above are saved with
        // it.
        purchaseMaterialHeadBaseService.updatePurchaseMaterialHeadBase(purchaseMaterialHeadBase);
        return commonSuccessResult(3);
    }

    // 保存变更信息
    private void saveChangeInfo(PurchaseMaterialHeadBaseVO purchaseMaterialHeadBaseVO, PurchaseMaterialHeadBaseVO oldPurchaseMaterialHeadBaseVO) {
        // 对比的售后信息
        PurchaseMaterialAfterSalesVO afterSalesVO = purchaseMaterialHeadBaseVO.getAfterSales();
        // 变更前的数据可能已经存了
        if (oldPurchaseMaterialHeadBaseVO == null) {
            // With no old object given, the before state comes from the JSON snapshot stored on
            // the record. Otherwise the freshly loaded old state becomes that snapshot, so later
            // edits keep comparing against it.
            oldPurchaseMaterialHeadBaseVO = JSONObject.parseObject(purchaseMaterialHeadBaseVO.getUpdateBeforeData(), PurchaseMaterialHeadBaseVO.class);
        }else{
            purchaseMaterialHeadBaseVO.setUpdateBeforeData(JSONObject.toJSONString(oldPurchaseMaterialHeadBaseVO));
        }
        // 对比的POJO
        PurchaseMaterialHeadBase oldPurchaseMaterialHeadBase = (PurchaseMaterialHeadBase) SysUtil.copyProperties(oldPurchaseMaterialHeadBaseVO, PurchaseMaterialHeadBase.class);
        // Both sides are converted to the entity type so the header diff covers only entity
        // fields. After-sales is compared separately below.
        PurchaseMaterialHeadBase purchaseMaterialHeadBase = (PurchaseMaterialHeadBase) SysUtil.copyProperties(purchaseMaterialHeadBaseVO, PurchaseMaterialHeadBase.class);

        // 不是变更字段值清空掉
        purchaseMaterialHeadBaseVO.setUpdateAfterData(JSONObject.toJSONString(generateNotUpdateInfoObj(purchaseMaterialHeadBaseVO, afterSalesVO)));
        // 经营信息里面
        List<FieldRecordVo> list = new ArrayList<>();
        // 商品首营基表信息变更内容
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("headData", oldPurchaseMaterialHeadBase.getId(), "1", oldPurchaseMaterialHeadBase, purchaseMaterialHeadBase));
        // After-sales is compared only when both old and new values exist. If either is missing,
        // no afterSales entries appear in the diff.
        if (oldPurchaseMaterialHeadBaseVO.getAfterSales() != null && afterSalesVO != null) {
            // 售后信息变更的内容
            list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("afterSales", oldPurchaseMaterialHeadBase.getId(), "1", oldPurchaseMaterialHeadBaseVO.getAfterSales(), afterSalesVO));
        }
        // The diff is stored as a JSON array whose entries are grouped as "headData" or
        // "afterSales". queryById filters on exactly these group names.
        purchaseMaterialHeadBaseVO.setUpdateFieldData(JSONObject.toJSONString(list));
    }

    /**
     * Builds the after snapshot as a copy of the current values plus a copy of the after-sales
     * data. The three change fields are nulled so a snapshot never nests earlier snapshots.
     */
    private PurchaseMaterialHeadBaseVO generateNotUpdateInfoObj(PurchaseMaterialHeadBase purchaseMaterialHeadBase, PurchaseMaterialAfterSalesVO purchaseMaterialAfterSalesVO) {
        PurchaseMaterialHeadBaseVO purchaseMaterialHeadBaseNotUpdateInfo = new PurchaseMaterialHeadBaseVO();
        BeanUtils.copyProperties(purchaseMaterialHeadBase, purchaseMaterialHeadBaseNotUpdateInfo);
        purchaseMaterialHeadBaseNotUpdateInfo.setAfterSales((PurchaseMaterialAfterSalesVO) SysUtil.copyProperties(purchaseMaterialAfterSalesVO, PurchaseMaterialAfterSalesVO.class));
        purchaseMaterialHeadBaseNotUpdateInfo.setUpdateBeforeData(null);
        purchaseMaterialHeadBaseNotUpdateInfo.setUpdateAfterData(null);
        purchaseMaterialHeadBaseNotUpdateInfo.setUpdateFieldData(null);
        return purchaseMaterialHeadBaseNotUpdateInfo;
    }

    /**
     * No check runs unless both the commodity ID and the purchase org are present. Otherwise any
     * other record with the same pair, excluding this id, is rejected.
     */
    private void checkPurchaseMaterialHead(@RequestBody PurchaseMaterialHeadBaseVO purchaseMaterialHeadBase) {
        if (StringUtils.isEmpty(purchaseMaterialHeadBase.getCommodityId()) || StringUtils.isEmpty(purchaseMaterialHeadBase.getPurchaseOrg())) {
            return;
        }
        LambdaQueryWrapper<PurchaseMaterialHeadBase> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(PurchaseMaterialHeadBase::getCommodityId, purchaseMaterialHeadBase.getCommodityId());
        lambdaQueryWrapper.eq(PurchaseMaterialHeadBase::getPurchaseOrg, purchaseMaterialHeadBase.getPurchaseOrg());
        lambdaQueryWrapper.ne(StringUtils.isNotBlank(purchaseMaterialHeadBase.getId()), PurchaseMaterialHeadBase::getId, purchaseMaterialHeadBase.getId());
        List<PurchaseMaterialHeadBase> baseList = purchaseMaterialHeadBaseService.list(lambdaQueryWrapper);
        if (CollectionUtil.isNotEmpty(baseList)) {
            throw new ELSBootException("已存在相同商品、相同采购组织的商品首营单");
        }
    }

    /**
     * Each of knowledge, other and qt that is present is pointed at the header id, then updated if
     * it has an id or inserted if not. A missing child is left untouched in storage, not deleted.
     */
    private void handlePurchaseMaterialHeadInfo(@RequestBody PurchaseMaterialHeadBaseVO purchaseMaterialHeadBase) {
        PurchaseMaterialHeadKnowledge knowledge = purchaseMaterialHeadBase.getKnowledge();
        if (Objects.nonNull(knowledge)) {
            knowledge.setHeadId(purchaseMaterialHeadBase.getId());
            if (StringUtils.isNotEmpty(knowledge.getId())) {
                purchaseMaterialHeadKnowledgeService.updatePurchaseMaterialHeadKnowledge(knowledge);
            } else {
                purchaseMaterialHeadKnowledgeService.savePurchaseMaterialHeadKnowledge(knowledge);
            }
        }

        PurchaseMaterialHeadOther other = purchaseMaterialHeadBase.getOther();
        if (Objects.nonNull(other)) {
            // After-sales is not a table of its own. Its return and exchange method and
            // other-support values are stored on the other row, and queryByIdData rebuilds
            // afterSales from that row.
            if (Objects.nonNull(purchaseMaterialHeadBase.getAfterSales())) {
                other.setMethodReturnExchange(purchaseMaterialHeadBase.getAfterSales().getMethodReturnExchange());
                other.setOtherSupport(purchaseMaterialHeadBase.getAfterSales().getOtherSupport());
            }
            other.setHeadId(purchaseMaterialHeadBase.getId());
            if (StringUtils.isNotEmpty(other.getId())) {
                purchaseMaterialHeadOtherService.updatePurchaseMaterialHeadOther(other);
            } else {
                purchaseMaterialHeadOtherService.savePurchaseMaterialHeadOther(other);
            }
        }

        PurchaseMaterialHeadQt qt = purchaseMaterialHeadBase.getQt();
        if (Objects.nonNull(qt)) {
            qt.setHeadId(purchaseMaterialHeadBase.getId());
            if (StringUtils.isNotEmpty(qt.getId())) {
                purchaseMaterialHeadQtService.updatePurchaseMaterialHeadQt(qt);
            } else {
                purchaseMaterialHeadQtService.savePurchaseMaterialHeadQt(qt);
            }
        }
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "商品首营（新）基础信息-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Removes the header and then the knowledge, other and qt rows that share its id as
        // headId.
        purchaseMaterialHeadBaseService.delPurchaseMaterialHeadBase(id);
        purchaseMaterialHeadKnowledgeService.delByMainId(id);
        purchaseMaterialHeadOtherService.delByMainId(id);
        purchaseMaterialHeadQtService.delByMainId(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "商品首营（新）基础信息-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Ids arrive comma-separated, so "a,b" becomes [a, b]. Only the service's batch delete is
        // called here.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseMaterialHeadBaseService.delBatchPurchaseMaterialHeadBase(idList);
        return commonSuccessResult(4);
    }

    /**
     * 推送商品首营ERP
     *
     * @param id
     * @return
     */
    @AutoLog(value = "推送商品首营ERP")
    @ApiOperation(value = "推送商品首营ERP", notes = "推送商品首营ERP")
    @GetMapping(value = "/pushDataToERP")
    public Result<?> pushDataToERP(@RequestParam(name = "id", required = true) String id) {
        // Pushing requires both audit finished and document status "2"; any other combination is
        // refused.
        PurchaseMaterialHeadBase byId = purchaseMaterialHeadBaseService.getById(id);
        if (!AuditStatusEnum.AUDIT_FINISH.getValue().equals(byId.getAuditStatus()) || !byId.getDocumentStatus().equals("2")) {
            throw new ELSBootException("核查通过并且审批通过才可以推送。");
        }
        // Attachments are loaded before checkGoodsId, which may set the commodity ID on byId in
        // memory only; it is not saved here.
        List<PurchaseMaterialAttachments> purchaseMaterialAttachments = purchaseMaterialAttachmentsService.selectByMainId(id);
        // 查询商品id
        checkGoodsId(byId);

        // 商品id不为空时，修改关联销售首营单的商品id
        if (StringUtils.isNotEmpty(byId.getCommodityId())) {
            SaleMaterialHeadBase base = new SaleMaterialHeadBase();
            base.setId(byId.getRelationId());
            base.setCommodityId(byId.getCommodityId());
            saleMaterialHeadBaseService.updateById(base);
        }

        // The manager push returns a subset of attachments. The license push runs only when that
        // subset is non-empty, and pushToErp runs between the two.
        List<PurchaseMaterialAttachments> purchaseMaterialAttachments1 = purchaseMaterialHeadBaseService.pushDataManagerToERP(byId, purchaseMaterialAttachments, false);
        purchaseMaterialHeadBaseService.pushToErp(byId, purchaseMaterialAttachments, false);
        if(CollectionUtil.isNotEmpty(purchaseMaterialAttachments1)){
            purchaseMaterialHeadBaseService.pushDataLicenseToERP(byId, purchaseMaterialAttachments1);
        }
        return commonSuccessResult(3);
    }

    /**
     * Does something only when the commodity ID is empty and a material number exists. It then
     * looks up non-deleted material heads by that number and uses the first one's extends row. A
     * missing head or a null goodsId throws. A missing extends row leaves the commodity ID empty
     * without an error.
     */
    private void checkGoodsId(PurchaseMaterialHeadBase byId) {
        // 查询商品id,如果有商品id，直接执行下游操作
        if (StringUtils.isEmpty(byId.getCommodityId()) && StringUtils.isNotEmpty(byId.getMaterialNumber())) {
            QueryWrapper<PurchaseMaterialHead> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("material_number", byId.getMaterialNumber());
            queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
            List<PurchaseMaterialHead> purchaseMaterialHeads = purchaseMaterialHeadMapper.selectList(queryWrapper);
            if (!CollectionUtil.isNotEmpty(purchaseMaterialHeads)) {
                throw new ELSBootException("商品编码为:" + byId.getMaterialNumber() + "商品主数据不存在");
            }
            PurchaseMaterialHeadExtends extend = purchaseMaterialHeadExtendsMapper.selectByMainId(purchaseMaterialHeads.get(0).getId());
            if (Objects.nonNull(extend)) {
                if (extend.getGoodsId() == null) {
                    throw new ELSBootException("商品编码为:" + byId.getMaterialNumber() + "商品主数据还未推送ERP(goodsid为空),请先推送商品主数据，再推送商品首营");
                }
                byId.setCommodityId(extend.getGoodsId().toString());
            }
        }
    }

    @AutoLog(value = "推送商品首营附件信息ERP")
    @ApiOperation(value = "推送商品首营附件信息ERP", notes = "推送商品首营附件信息ERP")
    @GetMapping(value = "/pushDataManagerToERP")
    public Result<?> pushDataManagerToERP(@RequestParam(name = "id", required = true) String id) {
        // Same push chain as pushDataToERP without the status check, the sale-record update and
        // pushToErp.
        PurchaseMaterialHeadBase byId = purchaseMaterialHeadBaseService.getById(id);
        checkGoodsId(byId);
        List<PurchaseMaterialAttachments> purchaseMaterialAttachments = purchaseMaterialAttachmentsService.selectByMainId(id);
        List<PurchaseMaterialAttachments> purchaseMaterialAttachments1 = purchaseMaterialHeadBaseService.pushDataManagerToERP(byId, purchaseMaterialAttachments, false);
        if(CollectionUtil.isNotEmpty(purchaseMaterialAttachments1)){
            purchaseMaterialHeadBaseService.pushDataLicenseToERP(byId, purchaseMaterialAttachments1);
        }
        return commonSuccessResult(3);
    }

    @AutoLog(value = "推送商品首营证照ERP")
    @ApiOperation(value = "推送商品首营证照ERP", notes = "推送商品首营证照ERP")
    @GetMapping(value = "/pushDataLicenseToERP")
    public Result<?> pushDataLicenseToERP(@RequestParam(name = "id", required = true) String id) {
        // Sends all attachments of the record straight to the license push, without resolving the
        // commodity ID.
        PurchaseMaterialHeadBase byId = purchaseMaterialHeadBaseService.getById(id);
        List<PurchaseMaterialAttachments> purchaseMaterialAttachments = purchaseMaterialAttachmentsService.selectByMainId(id);
        service.pushDataLicenseToERP(byId, purchaseMaterialAttachments);
        return commonSuccessResult(3);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Records without a stored field diff are returned as the plain assembled view.
        PurchaseMaterialHeadBaseVO vo = this.queryByIdData(id);
        String updateBeforeData = vo.getUpdateBeforeData();//变更前的数据
        String updateFieldData = vo.getUpdateFieldData();//变更的字段
        if (StringUtils.isBlank(updateFieldData)) {
            return Result.ok(vo);
        }
        // The view is rebuilt from the before snapshot, with the recorded changes layered on top.
        PurchaseMaterialHeadBaseVO dataVO = JSONObject.parseObject(updateBeforeData, PurchaseMaterialHeadBaseVO.class);
        PurchaseMaterialAfterSalesVO afterSales = dataVO.getAfterSales();//售后信息
        // A diff string that parses to null is treated as having no entries.
        List<FieldRecordVo> recordVoList = JSONObject.parseArray(updateFieldData, FieldRecordVo.class);
        if (recordVoList == null) {
            recordVoList = new ArrayList<>();
        }
        // 经营信息
        List<FieldRecordVo> headRecordList = recordVoList.parallelStream().filter(record -> "headData".equals(record.getGroup())).collect(Collectors.toList());
        // 售后信息
        List<FieldRecordVo> afterSalesRecordList = recordVoList.parallelStream().filter(record -> "afterSales".equals(record.getGroup())).collect(Collectors.toList());
        // 经营信息的合并
        JSONObject headObject = SupplierFiledJointAssist.getHeadJsonObject(vo.getElsAccount(), headRecordList, dataVO, PurchaseMaterialHeadBase.class);
        // Header changes from headObject overwrite the same keys in the snapshot. Then afterSales
        // is replaced by its merged form, and supplier info and attachments come from current data
        // rather than the snapshot.
        JSONObject jsonObject = JSONObject.parseObject(updateBeforeData);
        jsonObject.putAll(headObject);
        // 售后信息的合并
        jsonObject.put("afterSales", SupplierFiledJointAssist.getHeadJsonObject(vo.getElsAccount(), afterSalesRecordList, afterSales, PurchaseMaterialAfterSalesVO.class));
        jsonObject.put("supplierInfo", vo.getSupplierInfo());
        // Attachment rows are returned with their dictionary values translated to text.
        jsonObject.put("purchaseAttachments", DictUtil.translateListDictText(vo.getPurchaseAttachments()));
        return Result.ok(jsonObject);
    }

    @ApiOperation(value = "通过id查询-获取变更的明细", notes = "通过id查询-获取变更的明细")
    @GetMapping(value = "/queryAfterInfoById")
    public Result<?> queryAfterInfoById(@RequestParam(name = "id", required = true) String id) {
        PurchaseMaterialHeadBaseVO vo = this.queryByIdData(id);
        return Result.ok(vo);
    }

    /**
     * Returns the header copied into the VO, with each child set to its newest non-deleted row by
     * creation time.
     */
    private PurchaseMaterialHeadBaseVO queryByIdData(@RequestParam(name = "id", required = true) String id) {
        PurchaseMaterialHeadBaseVO vo = new PurchaseMaterialHeadBaseVO();
        PurchaseMaterialHeadBase purchaseMaterialHeadBase = purchaseMaterialHeadBaseService.getById(id);
        String toElsAccount = purchaseMaterialHeadBase.getToElsAccount();
        BeanUtils.copyProperties(purchaseMaterialHeadBase, vo);

        QueryWrapper<PurchaseMaterialHeadKnowledge> knowledgeQueryWrapper = new QueryWrapper<>();
        knowledgeQueryWrapper.eq("head_id", id).eq("is_deleted", CommonConstant.DEL_FLAG_0);
        List<PurchaseMaterialHeadKnowledge> knowledges = purchaseMaterialHeadKnowledgeMapper.selectList(knowledgeQueryWrapper);
        if (CollectionUtil.isNotEmpty(knowledges)) {
            vo.setKnowledge(knowledges.stream().max(Comparator.comparing(o -> o.getCreateTime())).get());
        }

        QueryWrapper<PurchaseMaterialHeadQt> qtQueryWrapper = new QueryWrapper<>();
        qtQueryWrapper.eq("head_id", id).eq("is_deleted", CommonConstant.DEL_FLAG_0);
        List<PurchaseMaterialHeadQt> qts = purchaseMaterialHeadQtMapper.selectList(qtQueryWrapper);
        if (CollectionUtil.isNotEmpty(qts)) {
            vo.setQt(qts.stream().max(Comparator.comparing(o -> o.getCreateTime())).get());
        }

        QueryWrapper<PurchaseMaterialHeadOther> otherQueryWrapper = new QueryWrapper<>();
        otherQueryWrapper.eq("head_id", id).eq("is_deleted", CommonConstant.DEL_FLAG_0);
        List<PurchaseMaterialHeadOther> others = purchaseMaterialHeadOtherMapper.selectList(otherQueryWrapper);
        // This starts as an empty object and is replaced only when a row exists, so the nonNull
        // checks below always pass.
        PurchaseMaterialHeadOther other = new PurchaseMaterialHeadOther();
        if (CollectionUtil.isNotEmpty(others)) {
            other = others.stream().max(Comparator.comparing(o -> o.getCreateTime())).get();
            vo.setOther(other);
        }

        // Supplier info is built from the header first and then from the other row, so same-named
        // properties on the other row win.
        PurchaseMaterialSupplierInfoVO supplierInfoVO = new PurchaseMaterialSupplierInfoVO();
        BeanUtils.copyProperties(purchaseMaterialHeadBase, supplierInfoVO);
        if (Objects.nonNull(other)) {
            BeanUtils.copyProperties(other, supplierInfoVO);
        }
        // The header's supplier account is restored afterwards, so copying the other row cannot
        // change it.
        supplierInfoVO.setToElsAccount(toElsAccount);
        vo.setSupplierInfo(supplierInfoVO);

        PurchaseMaterialAfterSalesVO afterSalesVO = new PurchaseMaterialAfterSalesVO();
        if (Objects.nonNull(other)) {
            BeanUtils.copyProperties(other, afterSalesVO);
        }
        // After-sales is rebuilt from the other row, matching where handlePurchaseMaterialHeadInfo
        // stores it.
        vo.setAfterSales(afterSalesVO);

        List<PurchaseMaterialAttachments> attachmentList = purchaseMaterialAttachmentsService.selectByMainId(id);
        // An attachment with a blank path but comma-separated attachment ids gets its path from
        // those attachment records: distinct non-blank file paths joined by commas. For example,
        // ids "a,b" that both point to path p give "p".
        attachmentList.forEach(materialAttachment -> {
            // 查询中附件路径为空，根据附件多id获取，不会走字典，所以根据附件id查询附件进行合并
            if (StrUtil.isBlank(materialAttachment.getAttachmentPath()) && StrUtil.isNotBlank(materialAttachment.getAttachmentId())) {
                List<String> emptyPathAttachmentIds = Arrays.asList(materialAttachment.getAttachmentId().split(","));
                List<PurchaseAttachment> emptyPathAttachmentList = SpringContextUtils.getBean(PurchaseAttachmentService.class).lambdaQuery()
                        .in(PurchaseAttachment::getId, emptyPathAttachmentIds).list();

                // 获取所有的url，合并存在路径后
                List<String> paths = emptyPathAttachmentList.stream().map(PurchaseAttachment::getFilePath).filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
                String mergePath = String.join(",", paths);
                materialAttachment.setAttachmentPath(mergePath);
            }
        });

        vo.setPurchaseAttachments(attachmentList);
        vo.setToElsAccount(toElsAccount);
        return vo;
    }

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping(value = "/copy")
    public Result<?> copy(@RequestParam(name = "id", required = true) String id) {
        // 首营表
        PurchaseMaterialHeadBase purchaseMaterialHeadBase = purchaseMaterialHeadBaseService.getById(id);
        // The new id is generated up front so the copied child rows can point at it before
        // anything is saved.
        String idStr = IdWorker.getIdStr();
        purchaseMaterialHeadBase.setId(idStr);
        purchaseMaterialHeadBase.setRelationId(null);
        // The copy starts at document status "0" with a new request number and audit status new.
        // Relation and flow links are cleared so it is not tied to the source's sale record or
        // approval.
        purchaseMaterialHeadBase.setDocumentStatus("0");
        purchaseMaterialHeadBase.setProductRequestNumber(invokeBaseRpcService.getNextCode("productRequestNumber", PurchaseMaterialHeadBase.class));
        purchaseMaterialHeadBase.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        purchaseMaterialHeadBase.setFlowId(null);

        // 其他表
        PurchaseMaterialHeadOther other = purchaseMaterialHeadOtherService.selectByMainId(id);
        if (other != null) {
            // Clearing the id makes the save below insert a new row instead of overwriting the
            // source row. Knowledge rows are not read here, so the copy has none.
            other.setId(null);
            other.setRelationId(null);
            other.setHeadId(idStr);
        }

        // 质量信息表
        PurchaseMaterialHeadQt qt = purchaseMaterialHeadQtService.selectByMainId(id);
        if (qt != null) {
            qt.setId(null);
            qt.setRelationId(null);
            qt.setHeadId(idStr);
        }

        // 附件表
        List<PurchaseMaterialAttachments> attachmentList = purchaseAttachmentService.selectByMainId(id);
        // Each attachment row is kept, but its file, dates and review flag are cleared and its
        // certification status is set to "0". The copy therefore lists the same attachment rows
        // without their files.
        attachmentList.forEach(attachment -> {
            attachment.setId(null);
            attachment.setRelationId(null);
            attachment.setHeadId(idStr);
            attachment.setFbk1(null);
            attachment.setAttachmentId(null);
            attachment.setAttachmentName(null);
            attachment.setExpiryDate(null);
            attachment.setEffectiveDate(null);
            attachment.setCertificationStatus("0");
        });

        purchaseMaterialHeadBaseService.save(purchaseMaterialHeadBase);
        purchaseMaterialHeadOtherService.save(other);
        purchaseMaterialHeadQtService.save(qt);
        purchaseAttachmentService.saveBatch(attachmentList);

        return Result.ok();
    }

    @AutoLog(value = "商品首营-接受")
    @ApiOperation(value = "接受", notes = "接受")
    @PostMapping(value = "/accept")
    public Result<?> accept(@RequestBody PurchaseMaterialHeadBaseVO purchaseMaterialHeadBase) {
        // Before the service accepts, every attachment marked limited "1" must have both an
        // effective date and an expiry date.
        Assert.hasText(purchaseMaterialHeadBase.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        //先判断是否有过期时间或者失效时间未填写
        if(CollectionUtil.isNotEmpty(purchaseMaterialHeadBase.getPurchaseAttachments())){
            List<PurchaseMaterialAttachments> collect = purchaseMaterialHeadBase.getPurchaseAttachments().stream()
                    .filter(item -> "1".equals(item.getLimited()) && (item.getExpiryDate()==null || item.getEffectiveDate() == null))
                    .collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(collect)){
                throw new ELSBootException("存在(是否有效期)为是的行信息未填写生效日期和失效日期，请补充之后在提交");
            }
        }
        service.accept(purchaseMaterialHeadBase);
        PurchaseMaterialHeadBase byId = new PurchaseMaterialHeadBase();
        BeanUtils.copyProperties(purchaseMaterialHeadBase, byId);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "商品首营-拒绝")
    @ApiOperation(value = "拒绝", notes = "拒绝")
    @PostMapping(value = "/reject")
    public Result<?> reject(@RequestBody PurchaseMaterialHeadBaseVO purchaseMaterialHeadBase) {
        Assert.hasText(purchaseMaterialHeadBase.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        service.reject(purchaseMaterialHeadBase);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "商品首营-附件审批接受")
    @ApiOperation(value = "附件审批接受", notes = "附件审批接受")
    @PostMapping(value = "/auidtAccept")
    public Result<?> auidtAccept(@RequestBody List<PurchaseMaterialAttachments> list) {
        // Rows whose fbk1 is "2" or "3" are refused, following the message about already approved
        // or rejected rows. Limited rows also need both dates, as in accept.
        Assert.notEmpty(list, I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b491", "操作的数据行不能为空"));
        List<PurchaseMaterialAttachments> collect = list.stream().filter(item -> "2".equals(item.getFbk1()) || "3".equals(item.getFbk1()))
                .collect(Collectors.toList());
        Assert.isTrue(CollectionUtil.isEmpty(collect), I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b491", "存在审批通过或审批拒绝的行"));
        //先判断是否有过期时间或者失效时间未填写
        List<PurchaseMaterialAttachments> collect1 = list.stream().filter(item -> "1".equals(item.getLimited()) && (item.getExpiryDate()==null || item.getEffectiveDate() == null))
                .collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(collect1)){
            throw new ELSBootException("存在(是否有效期)为是的行信息未填写生效日期和失效日期，请补充之后在提交");
        }
        service.auidtAccept(list);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "商品首营-附件审批拒绝")
    @ApiOperation(value = "附件审批拒绝", notes = "附件审批拒绝")
    @PostMapping(value = "/auidtReject")
    public Result<?> auidtReject(@RequestBody List<PurchaseMaterialAttachments> list) {
        // Applies the same fbk1 "2" or "3" refusal as auidtAccept, but no date check.
        Assert.notEmpty(list, I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b491", "操作的数据行不能为空"));
        List<PurchaseMaterialAttachments> collect = list.stream().filter(item -> "2".equals(item.getFbk1()) || "3".equals(item.getFbk1()))
                .collect(Collectors.toList());
        Assert.isTrue(CollectionUtil.isEmpty(collect), I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b491", "存在审批通过或审批拒绝的行"));
        service.auidtReject(list);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "商品首营-采购负责人")
    @ApiOperation(value = "采购负责人", notes = "采购负责人")
    @PostMapping(value = "/purchasePrincipal")
    public List<String> purchasePrincipal() {
        // Each entry is formatted as account_roleName, for example "100_buyer".
        PurchaseMaterialHeadBaseMapper purchaseMaterialHeadBaseMapper = (PurchaseMaterialHeadBaseMapper) SpringContextUtils.getBean(PurchaseMaterialHeadBaseMapper.class);
        List<PurchasePrincipalVO> purchasePrincipalVOS = purchaseMaterialHeadBaseMapper.purchasePrincipalselectTenantTemplate();
        List<String> purchasePrincipalList = new ArrayList<>();
        purchasePrincipalVOS.forEach(x -> {
            String purchasePrincipal = x.getElsAccount() + "_" + x.getRoleName();
            purchasePrincipalList.add(purchasePrincipal);
        });
        return purchasePrincipalList;
    }

    @AutoLog(value = "商品首营-销售负责人")
    @ApiOperation(value = "销售负责人", notes = "销售负责人")
    @PostMapping(value = "/salePrincipal")
    public List<String> salePrincipal() {
        // Uses the same account_roleName format as purchasePrincipal, but from the sale-side
        // principal query.
        PurchaseMaterialHeadBaseMapper purchaseMaterialHeadBaseMapper = (PurchaseMaterialHeadBaseMapper) SpringContextUtils.getBean(PurchaseMaterialHeadBaseMapper.class);
        List<PurchasePrincipalVO> purchasePrincipalVOS = purchaseMaterialHeadBaseMapper.salePrincipalselectTenantTemplate();
        List<String> salePrincipalList = new ArrayList<>();
        purchasePrincipalVOS.forEach(x -> {
            String salePrincipal = x.getElsAccount() + "_" + x.getRoleName();
            salePrincipalList.add(salePrincipal);
        });
        return salePrincipalList;
    }

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/saleList")
    public Result<?> queryPageList(ElsSubAccountDTO1 elsSubAccountDTO, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // The keyword search wraps its OR of sub_account, realname, fbk2 and fbk1 inside and(), so
        // it is combined with the generated filters as one group.
        QueryWrapper<ElsSubAccountDTO1> queryWrapper = QueryGenerator.initQueryWrapper(elsSubAccountDTO, req.getParameterMap());
        String keyWord = req.getParameter("keyWord");
        if (StringUtils.isNotEmpty(keyWord)) {
            queryWrapper.and(sql ->
                    sql.like("sub_account", keyWord).or().like("realname", keyWord).or().like("fbk2", keyWord).or().like("fbk1", keyWord)
            );
        }

        Page<ElsSubAccountDTO1> page = new Page<ElsSubAccountDTO1>(pageNo, pageSize);
        IPage<ElsSubAccountDTO1> pageList = purchaseMaterialHeadBaseMapper.selectTenantTemplate(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "商品首营（新）基础信息-发送到供应商")
    @ApiOperation(value = "发送到供应商", notes = "发送到供应商")
    @PostMapping(value = "/sendToSupplier")
    public Result<?> sendToSupplier(@RequestBody PurchaseMaterialHeadBaseVO purchaseMaterialHeadBase) {
        // A supplier account is needed, either on the header or in supplierInfo, and a commodity
        // ID is needed too.
        if (StringUtils.isBlank(purchaseMaterialHeadBase.getToElsAccount()) &&
                (purchaseMaterialHeadBase.getSupplierInfo() == null || StringUtils.isBlank(purchaseMaterialHeadBase.getSupplierInfo().getToElsAccount()))) {
            throw new ELSBootException("请维护联系人中的供应商账号");
        }
        if (StringUtils.isBlank(purchaseMaterialHeadBase.getCommodityId())) {
            throw new ELSBootException("货品ID不能为空，请选择！");
        }
        // A record with an id is saved through edit; a new one goes through add, which also runs
        // checkFactory.
        if (StringUtils.isNotBlank(purchaseMaterialHeadBase.getId())) {
            this.edit(purchaseMaterialHeadBase);
        } else {
            this.add(purchaseMaterialHeadBase);
        }
        // Reloads the stored record so the service gets the saved children and attachments. For a
        // new record this relies on add having set the id on this VO.
        purchaseMaterialHeadBase = queryByIdData(purchaseMaterialHeadBase.getId());
        service.sendToSupplier(purchaseMaterialHeadBase);
        return Result.ok();
    }

    @AutoLog(value = "商品首营（新）基础信息-撤回")
    @ApiOperation(value = "撤回", notes = "撤回")
    @GetMapping(value = "/cancel")
    public Result<?> cancel(@RequestParam(name = "id", required = true) String id) {
        PurchaseMaterialHeadBase purchaseMaterialHeadBase = purchaseMaterialHeadBaseService.getById(id);
        // Only one cancel per request number runs at a time. A second caller fails straight away
        // instead of waiting.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseMaterialHeadBase.getProductRequestNumber(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36", "当前单据正在执行中，无需重复操作！"));
        }
        try {
            // A record can be withdrawn only while it is in SALE_CONFIRM status.
            if (!MaterialHeadBaseStatusEnum.SALE_CONFIRM.getValue().equals(purchaseMaterialHeadBase.getDocumentStatus())) {
                throw new ELSBootException("供应商已对首营单进行修改，无法撤回");
            }
            // 删除关联的信息 单据状态修改为 新建
            String relationId = purchaseMaterialHeadBase.getRelationId();
            SaleMaterialHeadBase saleMaterialHeadBase = saleMaterialHeadBaseService.getById(relationId);
            // A sale-side copy marked modified "1" also blocks the withdrawal.
            if(saleMaterialHeadBase != null && "1".equals(saleMaterialHeadBase.getModified())) {
                throw new ELSBootException("供应商已对首营单进行修改，无法撤回");
            }
            // The linked sale record is deleted, then this record's relation is emptied and it
            // goes back to NEW, so it can be sent again.
            saleMaterialHeadBaseService.delete(relationId);
            PurchaseMaterialHeadBase updateMaterialBase = new PurchaseMaterialHeadBase();
            updateMaterialBase.setId(id);
            updateMaterialBase.setRelationId("");
            updateMaterialBase.setDocumentStatus(MaterialHeadBaseStatusEnum.NEW.getValue());
            purchaseMaterialHeadBaseService.updateById(updateMaterialBase);
        } finally {
            // Releasing in finally frees the lock even when a check above throws, so a refused
            // cancel does not block retries until the lock expires.
            redisUtil.releaseDistributedLock(LOCK_KEY, purchaseMaterialHeadBase.getProductRequestNumber());
        }
        return Result.ok();
    }
}
