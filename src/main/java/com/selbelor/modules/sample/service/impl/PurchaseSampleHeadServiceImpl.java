/*
 * Stores and drives purchase-side sample request documents: a head with sample lines, tracking
 * lines, supplier rows and attachments. saveMain and updateMain write a draft head and hand the
 * child lists to insertData, which numbers the lines, derives purchase quantities through
 * computeQuantity and batch-saves every list. publish first validates with setHeadParamAndCheck,
 * then insertInitTable stores a snapshot of the lines, and publishSample copies each line once per
 * supplier, creates the sale-side documents, sends attachments and posts a message whose payload
 * is cached in Redis. The later status operations (close, cut off, sign, delivery, order transfer)
 * update purchase lines and the sale rows linked to them by relation ids. Several of them then
 * move the head to closed or delivered when all of its lines have reached those states.
 * publishNewSupplier reuses the stored snapshot to extend an already published document to more
 * suppliers.
 */
package com.selbelor.modules.sample.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;
import com.selbelor.modules.sample.entity.SaleSampleHead;
import com.selbelor.modules.sample.entity.SaleSampleItem;
import com.selbelor.modules.sample.entity.SampleSupplierList;
import com.selbelor.modules.sample.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckAvailableQuantityEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusItemEnum;
import com.selbelor.modules.sample.mapper.PurchaseSampleHeadMapper;
import com.selbelor.modules.sample.mapper.PurchaseSampleItemMapper;
import com.selbelor.modules.sample.mapper.PurchaseSampleTrackingItemMapper;
import com.selbelor.modules.sample.mapper.SaleSampleItemMapper;
import com.selbelor.modules.sample.mapper.SampleSupplierListMapper;
import com.selbelor.modules.sample.rpc.service.SampleInvokeMainDataRpcService;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.service.PurchaseSampleTrackingItemService;
import com.selbelor.modules.sample.service.SaleSampleHeadService;
import com.selbelor.modules.sample.service.SaleSampleItemService;
import com.selbelor.modules.sample.service.SampleSupplierListService;
import com.selbelor.modules.sample.vo.PurchaseSampleHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Spring service over the sample head table, built on BaseServiceImpl. This class uses baseMapper,
 * lambdaUpdate, lambdaQuery, setHeadDefaultValue and sendMessage from that base. Child tables are
 * cleared through mapper deleteByMainId calls and filled through service saveBatch calls. Some
 * item and sale services are fetched from SpringContextUtils inside the methods rather than
 * injected.
 */
@Service
public class PurchaseSampleHeadServiceImpl extends BaseServiceImpl<PurchaseSampleHeadMapper, PurchaseSampleHead> implements PurchaseSampleHeadService {
    /**
     * Head mapper used for direct insert, update, select and delete. Other methods reach the same
     * table through baseMapper, updateById or lambdaUpdate.
     */
    @Resource
    private PurchaseSampleHeadMapper purchaseSampleHeadMapper;
    /**
     * Item mapper used for deletes and for reloading lines by head id or by id list before status
     * changes.
     */
    @Resource
    private PurchaseSampleItemMapper purchaseSampleItemMapper;
    @Resource
    private PurchaseSampleItemService purchaseSampleItemService;
    /**
     * Tracking-line mapper. Only saveMain, updateMain, delMain, delBatchMain and copy touch
     * tracking rows, and publish and the status methods leave them alone.
     */
    @Resource
    private PurchaseSampleTrackingItemMapper purchaseSampleTrackingItemMapper;
    @Resource
    private PurchaseSampleTrackingItemService purchaseSampleTrackingItemService;
    /**
     * Supplier-row mapper. publishNewSupplier uses it to find which supplier accounts a document
     * already has.
     */
    @Resource
    private SampleSupplierListMapper sampleSupplierListMapper;
    @Resource
    private SampleSupplierListService sampleSupplierListService;
    /**
     * Remote base service. It supplies document numbers, stores and deletes attachments, keeps the
     * line snapshot used for later supplier additions, and sends attachments to the sale side.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Remote main-data service. It is used for department lookups by org code, for material unit
     * conversion rows, and for the material-to-supplier relations that give sale material numbers.
     */
    @Resource
    private SampleInvokeMainDataRpcService sampleInvokeMainDataRpcService;
    /**
     * Sale-side head service. publishSample creates the sale documents through it, and the
     * end-time and status methods update the sale heads through it.
     */
    @Autowired
    private SaleSampleHeadService saleSampleHeadService;
    /**
     * Resolves an applicant's sub-account to its account record, so that its department can be
     * filled in saveMain and copy.
     */
    @Autowired
    private AccountRpcService accountRpcService;
    /**
     * Holds the publish message payloads that publishSample writes before it sends the message.
     */
    @Autowired
    private RedisUtil redisUtil;
    /**
     * Type codes used in the material unit table: "0" marks a purchase unit row and "1" a
     * repertory unit row.
     */
    private static final String PURCHASE_UNIT_TYPE = "0";
    private static final String REPERTORY_UNIT_TYPE = "1";

    /**
    * 新增
    * @param purchaseSampleHead
    * @param purchaseSampleItemList
    * @param purchaseSampleTrackingItemList
    * @param sampleSupplierList
    */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseSampleHead purchaseSampleHead, List<PurchaseSampleItem> purchaseSampleItemList, List<PurchaseSampleTrackingItem> purchaseSampleTrackingItemList,
                         List<SampleSupplierList> sampleSupplierList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // A caller-supplied sample number is kept. Only a blank one draws the next code from the
        // numbering service.
        if(StrUtil.isBlank(purchaseSampleHead.getSampleNumber())){
            // The same "srmSampleNumber" rule key is used by publish and copy, so these three
            // paths draw numbers from one rule. The head is passed along with the key.
            String nextCode = invokeBaseRpcService.getNextCode("srmSampleNumber", purchaseSampleHead);
            purchaseSampleHead.setSampleNumber(nextCode);
        }
        // Defaults are applied first, so the apply date, bus account, status and audit status set
        // below override anything setHeadDefaultValue gives those fields.
        super.setHeadDefaultValue(purchaseSampleHead);
        //申请日期
        purchaseSampleHead.setApplyDate(new Date());
        purchaseSampleHead.setBusAccount(TenantContext.getTenant());
        // A saved draft always starts as new, whatever status the client sent. Only publish moves
        // a head on to waiting on the supplier.
        purchaseSampleHead.setSampleStatus(PurchaseSampleStatusEnum.SAMPLE_NEW.getValue());
        // Only the exact string "1" sends the document to approval. Null, blank or any other value
        // gives no-audit-required.
        if ("1".equals(purchaseSampleHead.getPublishAudit())){
            purchaseSampleHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            purchaseSampleHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // A login user must be present here. Its sub-account and real name are joined as
        // "sub-account_realname", and later code splits that form on "_".
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        //申请人
        if (StrUtil.isBlank(purchaseSampleHead.getApplicant())){
            // A caller-supplied applicant is kept. A blank one becomes the login user in
            // "sub-account_realname" form, for example "acc01_Name".
            purchaseSampleHead.setApplicant(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        }
        //发布人
        purchaseSampleHead.setPublishUser(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        //申请人部门
        if (StrUtil.isBlank(purchaseSampleHead.getApplicant()) && StrUtil.isBlank(purchaseSampleHead.getApplyDept())){
            // The login user's org code is used only when it holds a single comma-separated code.
            // "D01" qualifies, while "D01,D02" skips the lookup and leaves the department blank.
            if (StrUtil.isNotBlank(loginUser.getOrgCode()) && loginUser.getOrgCode().split(",").length == 1){
                // Looks up organisation entries of category "dept" for that code within the user's
                // account. The first result's org code becomes the department.
                List<PurchaseOrganizationInfoDTO> list = sampleInvokeMainDataRpcService.listByIdAndCateCode(loginUser.getOrgCode().split(",")[0], loginUser.getElsAccount(), "dept");
                if (!CollectionUtils.isEmpty(list)){
                    purchaseSampleHead.setApplyDept(list.get(0).getOrgCode());
                }
            }
        } else if (StrUtil.isBlank(purchaseSampleHead.getApplyDept()) && purchaseSampleHead.getApplicant().split("_").length == 2){
            // The applicant must split on "_" into exactly two parts, and the first part is looked
            // up as a sub-account in the current tenant. "acc01_Name" looks up "acc01", but
            // "acc_01_Name" gives three parts and no lookup is made.
            ElsSubAccountDTO accountList = accountRpcService.getAccount(TenantContext.getTenant(), purchaseSampleHead.getApplicant().split("_")[0]);
            if (accountList != null && StrUtil.isNotBlank(accountList.getOrgCode())){
                // Only the first code of the account's comma-separated org codes is used, so
                // "D01,D02" resolves through "D01".
                List<PurchaseOrganizationInfoDTO> list = sampleInvokeMainDataRpcService.listByIdAndCateCode(accountList.getOrgCode().split(",")[0], accountList.getElsAccount(), "dept");
                if (!CollectionUtils.isEmpty(list)){
                    purchaseSampleHead.setApplyDept(list.get(0).getOrgCode());
                }
            }
        } else if (StrUtil.isNotBlank(purchaseSampleHead.getApplyDept())){
            // A supplied department in "code_name" form is cut down to its code, so "D01_Sales"
            // becomes "D01". A value without an underscore is kept whole.
            purchaseSampleHead.setApplyDept(purchaseSampleHead.getApplyDept().split("_")[0]);
        }
        // The head is inserted before insertData runs, so that each child row can be given this
        // head's id.
        purchaseSampleHeadMapper.insert(purchaseSampleHead);
        insertData(purchaseSampleHead, purchaseSampleItemList, purchaseSampleTrackingItemList, sampleSupplierList, purchaseAttachmentList);
    }
    
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseSampleHead purchaseSampleHead, List<PurchaseSampleItem> purchaseSampleItemList, List<PurchaseSampleTrackingItem> purchaseSampleTrackingItemList, List<SampleSupplierList> sampleSupplierList ,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // The audit status is recomputed from publishAudit on every update, by the same "1" rule
        // as saveMain. The sample status, however, is left as the client sent it.
        if ("1".equals(purchaseSampleHead.getPublishAudit())){
            purchaseSampleHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            purchaseSampleHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        //1.更新单据主表
        purchaseSampleHeadMapper.updateById(purchaseSampleHead);
        
        //2.1删除行数据
        purchaseSampleItemMapper.deleteByMainId(purchaseSampleHead.getId());
        purchaseSampleTrackingItemMapper.deleteByMainId(purchaseSampleHead.getId());
        // Lines, tracking rows and supplier rows are replaced wholesale rather than merged.
        // Anything missing from the incoming lists disappears, and insertData renumbers the
        // surviving lines from 1.
        sampleSupplierListMapper.deleteByMainId(purchaseSampleHead.getId());
        // Attachment rows and their demand rows are both removed by head id before insertData
        // reinserts the attachments.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseSampleHead.getId());
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(purchaseSampleHead.getId());
        //3.写入行数据
        insertData(purchaseSampleHead, purchaseSampleItemList, purchaseSampleTrackingItemList, sampleSupplierList, purchaseAttachmentList);

    }

    //查找需求单位
    private PurchaseMaterialUnitDTO getRePertoryUnit(List<PurchaseMaterialUnitDTO> units, String purchaseUnit) {
        // Returns the first repertory-type row ("1") whose object unit equals the given unit. When
        // nothing matches, it returns an empty DTO instead of null, so the caller reads null basic
        // unit and amounts from it.
        PurchaseMaterialUnitDTO unit;
        String ObjectUnit;
        for (PurchaseMaterialUnitDTO unitDTO : units) {
            unit = unitDTO;
            ObjectUnit = unit.getObjectUnit();
            if (REPERTORY_UNIT_TYPE.equals(unit.getType()) && ObjectUnit != null && ObjectUnit.equals(purchaseUnit)){
                return unitDTO;
            }
        }
        return new PurchaseMaterialUnitDTO();
    }

    /**
     * 计算订购数量
     * @param entity
     * @return 订单数量
     */
    private BigDecimal computeQuantity(PurchaseSampleItem entity) {
        // Converts the demand quantity, which is in repertory units, into purchase units. It tries
        // a direct purchase-unit row first and then a conversion through a shared basic unit. If
        // neither applies, the demand is returned unchanged.
        BigDecimal repertoryQuantity;
        //若需求数量为空，则订购也为空
        repertoryQuantity = entity.getRepertoryQuantity();
        // Zero is tested with compareTo, so 0 and 0.00 both count as zero and are returned as they
        // are. A null demand is returned as null.
        if (repertoryQuantity != null && (repertoryQuantity.compareTo(new BigDecimal(0)) != 0)){
            String purchaseUnit = entity.getPurchaseUnit();
            String repertoryUnit = entity.getRepertoryUnit();
            //若采购单位与库存单位一致，则订购数量等于需求数量。
            if (purchaseUnit == null || repertoryUnit == null || (purchaseUnit != null && purchaseUnit.equals(repertoryUnit))){
                return repertoryQuantity;
            } else {
                //若不一致：
                List<PurchaseMaterialUnitDTO> units = sampleInvokeMainDataRpcService.selectByMaterialNumber(entity.getMaterialNumber());
                PurchaseMaterialUnitDTO unit;
                String ObjectUnit, basicUnit;
                List<PurchaseMaterialUnitDTO> purchaseUnits = new ArrayList<>();
                BigDecimal basicAmount, objectAmount;
                for (PurchaseMaterialUnitDTO unitDTO : units) {
                    unit = unitDTO;
                    ObjectUnit = unit.getObjectUnit();
                    basicUnit = unit.getBasicUnit();
                    // Only purchase-type rows ("0") whose object unit is the line's purchase unit
                    // are candidates. All other rows are skipped.
                    if (!PURCHASE_UNIT_TYPE.equals(unit.getType())
                            || ObjectUnit == null
                            || !ObjectUnit.equals(purchaseUnit)
                    ) {
                        continue;
                    }
                    //若物料单位转换表中维护了采购单位，且基本单位=需求单位，则订购数量 = 需求数量/基本数量 * 对象数量，小数四舍五入。
                    if (basicUnit.equals(repertoryUnit)){
                        basicAmount =  unit.getBasicAmount();
                        objectAmount =  unit.getObjectAmount();
                        // The direct case gives demand / basic amount * object amount, rounded
                        // half-up to a whole number. With demand 30, basic amount 4 and object
                        // amount 1, 30/4 = 7.5 and 7.5*1 = 7.5, which rounds to 8. The result has
                        // scale 0 because it is rebuilt from an int.
                        return new BigDecimal((repertoryQuantity.divide(basicAmount)).multiply(objectAmount).setScale(0, RoundingMode.HALF_UP).intValue());
                    }
                    //若物料单位转换表中维护了采购单位，但基本单位≠需求单位，记录该单位。
                    purchaseUnits.add(unitDTO);
                    // The loop stops at the first purchase unit whose basic unit differs, so at
                    // most one candidate is kept.
                    break;
                }
                // This converts through the shared basic unit. The demand is changed to basic
                // units with the repertory row and then to purchase units. Rounding mode 3 is
                // floor at 4 decimals, and the result is not rounded to a whole number. With
                // demand 5, repertory row basic 2 / object 1, and purchase row basic 4 / object 1,
                // the result is 5*2/1 = 10.0000, then 10/4*1 = 2.5000.
                PurchaseMaterialUnitDTO repertoryUnitDto = getRePertoryUnit(units, repertoryUnit);
                // purchaseUnits holds at most the single candidate kept by the break above. If it
                // is empty, this loop does nothing and the unconverted demand is returned.
                for (PurchaseMaterialUnitDTO unitDTO : purchaseUnits) {
                    if (unitDTO.getBasicUnit().equals(repertoryUnitDto.getBasicUnit())){
                        return (repertoryQuantity.multiply(repertoryUnitDto.getBasicAmount())
                                .divide(repertoryUnitDto.getObjectAmount(), 4, 3))
                                .divide(unitDTO.getBasicAmount(), 4, 3)
                                .multiply(unitDTO.getObjectAmount());
                    }
                }
                // If no matching repertory row shares the basic unit, the demand quantity is
                // returned without conversion.
                return repertoryQuantity;
            }
        } else {
            return repertoryQuantity;
        }
    }

    /**
     * Writes the child lists for a head that already has its id. Null or empty lists are skipped.
     */
    private void insertData(PurchaseSampleHead purchaseSampleHead, List<PurchaseSampleItem> purchaseSampleItemList, List<PurchaseSampleTrackingItem> purchaseSampleTrackingItemList,
                            List<SampleSupplierList> sampleSupplierList,List<PurchaseAttachmentDTO> purchaseAttachmentList){
        //添加明细数据
        if (!CollectionUtils.isEmpty(purchaseSampleItemList)) {
            // Line numbers restart at 1 on every save, whatever the client sent.
            int count = 1;
            // Lines are numbered in the order the list gives them, so reordering the list on the
            // client renumbers the stored lines.
            for (PurchaseSampleItem entity : purchaseSampleItemList) {
                //外键设置
                entity.setHeadId(purchaseSampleHead.getId());
                //系统参数设置
                SysUtil.setSysParam(entity, purchaseSampleHead);
                // Each line copies the head's sample number, so lines can be found by number as
                // well as by head id.
                entity.setSampleNumber(purchaseSampleHead.getSampleNumber());
                //订购数量计算
                if (entity.getMaterialNumber() == null || "".equals(entity.getMaterialNumber())) {
                    // Only null or the empty string counts as "no material" here. A
                    // whitespace-only material number goes to computeQuantity. Without a material,
                    // the required quantity equals the demand and the purchase unit becomes the
                    // repertory unit.
                    entity.setRequireQuantity(entity.getRepertoryQuantity());
                    entity.setPurchaseUnit(entity.getRepertoryUnit());
                } else {
                    entity.setRequireQuantity(computeQuantity(entity));
                    entity.setPurchaseUnit(entity.getPurchaseUnit());
                }
                //填充行号
                entity.setItemNumber("" + count);
                count++;
                //填充工厂、公司、库存地点
                entity.setFactory(purchaseSampleHead.getFactory());
                entity.setCompany(purchaseSampleHead.getCompany());
                entity.setStorageLocation(purchaseSampleHead.getStorageLocation());
                //设置行状态
                if (StrUtil.isBlank(entity.getItemStatus())) {
                    entity.setItemStatus(PurchaseSampleStatusItemEnum.SAMPLE_NEW.getValue());
                }
                //设置可用量
                setAvailableQuantity(entity);
            }
            if(!purchaseSampleItemList.isEmpty()){
                purchaseSampleItemService.saveBatch(purchaseSampleItemList);
            }
        }
        if (!CollectionUtils.isEmpty(purchaseSampleTrackingItemList)) {
            // Tracking rows receive only the head id and the system parameters. They are neither
            // renumbered nor validated.
            for (PurchaseSampleTrackingItem entity : purchaseSampleTrackingItemList) {
                //外键设置
                entity.setHeadId(purchaseSampleHead.getId());
                //系统参数设置
                SysUtil.setSysParam(entity, purchaseSampleHead);
            }
            if (!purchaseSampleTrackingItemList.isEmpty()) {
                purchaseSampleTrackingItemService.saveBatch(purchaseSampleTrackingItemList);
            }
        }
        if (!CollectionUtils.isEmpty(sampleSupplierList)) {
            // Supplier rows are stored as sent, apart from the head id and the system parameters.
            for (SampleSupplierList entity : sampleSupplierList) {
                //外键设置
                entity.setHeadId(purchaseSampleHead.getId());
                //系统参数设置
                SysUtil.setSysParam(entity, purchaseSampleHead);
            }
            if (!sampleSupplierList.isEmpty()) {
                sampleSupplierListService.saveBatch(sampleSupplierList);
            }
        }
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
                //所有附件设置为null，重新取id
                attachment.setId(null);
                //外键设置
                attachment.setHeadId(purchaseSampleHead.getId());
                // Every attachment is tagged with business type "sample" and send status "0",
                // whatever values it carried before.
                attachment.setBusinessType("sample");
                attachment.setSendStatus("0");
                //系统参数设置
                SysUtil.setSysParam(attachment, purchaseSampleHead);
            }
            if (!purchaseAttachmentList.isEmpty()) {
                // The attachments are stored through the remote base service, not through a local
                // mapper.
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
            }
        }
    }

    /**
     * 设置可用量
     * @param entity
     */
    private void setAvailableQuantity(PurchaseSampleItem entity) {
        // Marks the whole demand as available: the status is ALL, the checked quantity is zero and
        // the available quantity equals the demand quantity. insertData and publishSample both
        // call it, so each save or publish starts availability over.
        entity.setAvailableQuantityStatus(PurchaseSampleCheckAvailableQuantityEnum.ALL.getValue());
        entity.setCheckedQuantity(BigDecimal.ZERO);
        entity.setAvailableQuantity(entity.getRepertoryQuantity());
    }

    /**
     * 删除主表与从表
     * @param id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Child rows are removed by head id before the head itself, and all deletes run inside
        // this method's transaction. Attachments are removed through the remote base service.
        purchaseSampleItemMapper.deleteByMainId(id);
        purchaseSampleTrackingItemMapper.deleteByMainId(id);
        sampleSupplierListMapper.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        purchaseSampleHeadMapper.deleteById(id);
    }

    /**
     * An empty list deletes nothing. Each id is converted with toString for the child deletes,
     * while the head delete receives the id object itself.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Children are deleted before the head for each id, inside one transaction, so a failure
        // leaves every head in place.
        for(Serializable id:idList){
            //1.删除从表数据
            purchaseSampleItemMapper.deleteByMainId(id.toString());
            purchaseSampleTrackingItemMapper.deleteByMainId(id.toString());
            sampleSupplierListMapper.deleteByMainId(id.toString());
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
            //2.删除主表数据
            purchaseSampleHeadMapper.deleteById(id);
        }
    }

    /**
     * 设置并检验主表
     * @param headVO
     * @param isPublish
     */
    public static void setHeadParamAndCheck(PurchaseSampleHeadVO headVO, boolean isPublish) {
        // The method is static and reads only the tenant and login contexts, so it can be called
        // without an instance. The tenant account becomes both elsAccount and busAccount.
        String elsAccount = TenantContext.getTenant();
        headVO.setElsAccount(elsAccount);
        headVO.setBusAccount(elsAccount);
        // true gives SAMPLE_NEW and false gives WAIT_SUPPLIER_OPT. publish overwrites this value
        // on its copied head with WAIT_SUPPLIER_OPT in both of its branches.
        headVO.setSampleStatus(isPublish ? PurchaseSampleStatusEnum.SAMPLE_NEW.getValue() : PurchaseSampleStatusEnum.WAIT_SUPPLIER_OPT.getValue());
        // A publishAudit of "1" means the document goes through approval. Any other value,
        // including null, needs no audit.
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // The checks below run only when publishing. Each failed Spring Assert throws
        // IllegalArgumentException with the translated message, and this happens before publish
        // writes anything.
        if (isPublish) {
            Date currentDate = new Date();
            headVO.setPublishTime(currentDate);
            LoginUserDTO user = SysUtil.getLoginUser();
            headVO.setPublishUser(user.getSubAccount() + "_" + user.getRealname());
            // 样品日期默认当前时间
            headVO.setSampleDate(headVO.getSampleDate() == null ? currentDate : headVO.getSampleDate());
            Assert.notNull(headVO.getApplyEndTime(), I18nUtil.translate("i18n_alert_jXyRKIxOLV_f2ed08a5","截止时间不能为空"));
            Date nowTime = new Date();
            // The end time must be strictly later than now, so an end time equal to the current
            // millisecond is rejected.
            Assert.isTrue(nowTime.getTime() < headVO.getApplyEndTime().getTime(), I18nUtil.translate("i18n_alert_MByRKIiFxOQUAPKI_b669f8d2","回复截止时间选择不能早于当前时间"));
            Assert.notEmpty(headVO.getPurchaseSampleItemList(), I18nUtil.translate("i18n_alert_cdIxOLV_e4453e71","行项目不能为空"));
            headVO.getPurchaseSampleItemList().forEach(item -> {
                //检查 物料编码
                if("1".equals(headVO.getMustMaterialNumber())) {
                    Assert.hasText(item.getMaterialNumber(),I18nUtil.translate("i18n_field_SLAoxOLV_f1cdd68b","物料编码不能为空"));
                }
                Assert.notNull(item.getRepertoryQuantity(),I18nUtil.translate("i18n_alert_TVWRxOLV_da85d2b1","需求数量不能为空"));
                // A demand of 0 or below is rejected. Lines are checked in order, and the first
                // failing line stops the publish.
                Assert.isTrue(item.getRepertoryQuantity().compareTo(BigDecimal.ZERO) > 0,I18nUtil.translate("i18n_alert_cTVWRlTfUW_49c8866","行需求数量必须大于0"));
            });
            // Suppliers are checked after all lines, so a document with bad lines reports the line
            // error first.
            Assert.notEmpty(headVO.getSampleSupplierList(), I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d","供应商不能为空"));
        }
    }

    /**
     * 删除主表下的数据
     * @param headId 主表Id
     */
    private void deleteSubTable(String headId) {
        // Only line and supplier rows are cleared. Tracking rows and stored attachments of a
        // republished head stay in place.
        purchaseSampleItemMapper.deleteByMainId(headId);
        sampleSupplierListMapper.deleteByMainId(headId);
    }

    /**
     * 发布
     *
     * @param headVO
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseSampleHeadVO headVO) {
        //设置并检验主表
        setHeadParamAndCheck(headVO, true);
        //主表处理
        PurchaseSampleHead head = new PurchaseSampleHead();
        // The head entity is filled by a bean property copy of the VO. The child lists are read
        // from the VO afterwards, not from the head.
        BeanUtils.copyProperties(headVO, head);
        // A head without an id is published directly and gets a new number and applicant. A head
        // with an id is updated, and its items and supplier rows are rebuilt.
        if (StrUtil.isBlank(head.getId())) {
            //主表没有id的，是直接发布
            //创建人
            SysUtil.setNullCreate(head);
            //单号
            String enquiryNumber = invokeBaseRpcService.getNextCode("srmSampleNumber", head);
            // The number comes from the same "srmSampleNumber" rule as saveMain. A client-supplied
            // number is always replaced on this path.
            head.setSampleNumber(enquiryNumber);
            super.setHeadDefaultValue(head);
            //申请日期
            head.setApplyDate(new Date());
            head.setBusAccount(TenantContext.getTenant());
            //待供应商操作
            head.setSampleStatus(PurchaseSampleStatusEnum.WAIT_SUPPLIER_OPT.getValue());
            // The audit status follows the same "1" rule as setHeadParamAndCheck, applied again to
            // the copied head.
            head.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            //申请人
            head.setApplicant(loginUser.getSubAccount() + "_" + loginUser.getRealname());
            //申请人部门
            if (StrUtil.isNotBlank(loginUser.getOrgCode()) && loginUser.getOrgCode().split(",").length == 1){
                // The department comes only from the login user's org code, and only when that
                // code is a single value. A published head's applicant is always the login user.
                List<PurchaseOrganizationInfoDTO> list = sampleInvokeMainDataRpcService.listByIdAndCateCode(loginUser.getOrgCode().split(",")[0], loginUser.getElsAccount(), "dept");
                if (!CollectionUtils.isEmpty(list)){
                    head.setApplyDept(list.get(0).getOrgCode());
                }
            }
            // After this insert the head id is known, and insertInitTable and publishSample both
            // use it.
            baseMapper.insert(head);
        } else {
            //主表有id的，更新主表后重新发布
            head.setSampleStatus(PurchaseSampleStatusEnum.WAIT_SUPPLIER_OPT.getValue());
            // An existing head is overwritten with the VO's values, including the
            // waiting-on-supplier status set just above.
            baseMapper.updateById(head);
            //刪除主表下所有子表数据
            deleteSubTable(head.getId());
        }
        //子表处理
        List<PurchaseSampleItem> itemList = headVO.getPurchaseSampleItemList();
        // insertInitTable renumbers itemList in place before publishSample copies it. Because of
        // this order, the snapshot and the source of the per-supplier copies hold the same 1..n
        // numbering.
        List<SampleSupplierList> supplierList = headVO.getSampleSupplierList();
        // 表体行序号处理并保存初始行数据
        insertInitTable(head.getId(), itemList);
        // publishSample does the per-supplier expansion, the sale-side creation, the attachment
        // sending and the messaging. publish itself only prepares the head and the snapshot.
        publishSample(head, itemList, supplierList, headVO.getPurchaseAttachmentList());
    }

    /**
     * Renumbers the lines 1 to n in place, so the same list is both published and stored. It then
     * keeps a JSON snapshot of the lines under the head id for later supplier additions.
     */
    private void insertInitTable(String headId, List<PurchaseSampleItem> itemList) {
        // Numbering starts at 1 and follows list order. For example, three lines become "1", "2"
        // and "3" regardless of any numbers they carried.
        int itemNumber = 1;
        for (PurchaseSampleItem item : itemList) {
            // 统一重设行号
            item.setItemNumber(String.valueOf(itemNumber++));
        }

        //档案系统初始化行项目
        ElsInitialTableDTO elsInitialTable = new ElsInitialTableDTO();
        elsInitialTable.setRelationId(headId);
        // The lines are stored as a fastjson array of their bean properties. publishNewSupplier
        // parses this array back into PurchaseSampleItem objects.
        elsInitialTable.setBusinessInfoJson(JSON.toJSONString(itemList));
        invokeBaseRpcService.addElsInitialTable(elsInitialTable);
    }

    @Override
    public AttachmentSendDTO publishSample(PurchaseSampleHead head, List<PurchaseSampleItem> itemList,
                                           List<SampleSupplierList> supplierList, List<PurchaseAttachmentDTO> attachmentList) {
        // The head must already have its id. Every generated line, supplier row and sale document
        // points to it through headId or relation ids.
        String headId = head.getId();
        // 订阅的供应商
        List<String> toElsAccountList = supplierList.stream().map(SampleSupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        // 行物料编码
        List<String> materialNumberList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).map(PurchaseSampleItem::getMaterialNumber).distinct().collect(Collectors.toList());
        // 查询供应商关联的物料
        Map<String, PurchaseMaterialRelationDTO> relationMap = sampleInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList, toElsAccountList);
        // 需要插入的采购单行项目信息
        List<PurchaseSampleItem> insertItemList = new ArrayList<>();
        // 需要插入的甲方附件信息
        List<PurchaseAttachmentDTO> insertAttachList = new ArrayList<>();
        // The login user's company name is written as purchaseName on each generated line and into
        // the message payload.
        LoginUserDTO user = SysUtil.getLoginUser();
        // The counter is not reset per supplier, so the generated lines are numbered consecutively
        // across suppliers. With 3 lines and 2 suppliers, the stored rows are numbered 1 to 6,
        // while the snapshot keeps 1 to 3.
        int itemNumber = 1;
        // 初始化采购单行
        for (SampleSupplierList supplier : supplierList) {
            // The supplier id is assigned here, before saveBatch, so the supplier rows and the
            // sale side built from them share the same id.
            supplier.setId(IdWorker.getIdStr());
            supplier.setHeadId(headId);
            // Supplier rows take their system parameters from the head, just as the generated
            // lines do.
            SysUtil.setSysParam(supplier, head);
            for (PurchaseSampleItem item : itemList) {
                PurchaseSampleItem insertItem = new PurchaseSampleItem();
                BeanUtils.copyProperties(item, insertItem);
                // The copy's id is cleared so that saveBatch stores it as a new row. The source
                // line in itemList, which is also the snapshot content, is not modified.
                insertItem.setId(null);
                insertItem.setHeadId(headId);
                insertItem.setSampleNumber(head.getSampleNumber());
                insertItem.setItemNumber(String.valueOf(itemNumber++));
                // Every generated line starts waiting on the supplier, whatever status the source
                // line had.
                insertItem.setItemStatus(PurchaseSampleStatusItemEnum.WAIT_SUPPLIER_OPT.getValue());
                insertItem.setPurchaseName(user.getCompanyName());
                // 设置行供应商
                insertItem.setToElsAccount(supplier.getToElsAccount());
                insertItem.setSupplierName(supplier.getSupplierName());
                insertItem.setSupplierCode(supplier.getSupplierCode());
                insertItem.setSupplierStatus(supplier.getSupplierStatus());
                // Each supplier's copy gets its own full availability, equal to the line's demand
                // quantity.
                setAvailableQuantity(insertItem);
                // Under the normal quote way, ladder and cost-form pricing are cleared so that
                // only plain prices reach the supplier.
                if (EnquiryQuoteWayEnum.NORMAL.getValue().equals(item.getQuotePriceWay())) {
                    insertItem.setLadderPriceJson(null);
                    insertItem.setCostFormJson(null);
                }
                // 设置销售物料编码
                if (StrUtil.isNotBlank(item.getMaterialNumber())) {
                    // The relation map key is the material number followed directly by the
                    // supplier account, with no separator. A missing relation leaves the sale
                    // material number null instead of failing.
                    PurchaseMaterialRelationDTO relation = relationMap.get(item.getMaterialNumber() + supplier.getToElsAccount());
                    insertItem.setSaleMaterialNumber(relation == null ? null : relation.getSaleMaterialNumber());
                }
                // System parameters are set last, after all supplier and pricing fields have been
                // filled in.
                SysUtil.setSysParam(insertItem, head);
                insertItemList.add(insertItem);
            }
            // Each supplier gets its own copy of every attachment, with elsAccount set to that
            // supplier's account. An empty attachment list gives no copies.
            for (PurchaseAttachmentDTO attachment : attachmentList) {
                PurchaseAttachmentDTO dto = new PurchaseAttachmentDTO();
                BeanUtils.copyProperties(attachment, dto);
                dto.setElsAccount(supplier.getToElsAccount());
                insertAttachList.add(dto);
            }

        }
        // Lines are saved before suppliers. The saved line objects themselves are then handed to
        // saleSampleHeadService.add together with the supplier rows and the attachment copies.
        purchaseSampleItemService.saveBatch(insertItemList);
        sampleSupplierListService.saveBatch(supplierList);
        //销售端处理单据
        Map<String, SaleSampleHead> supplierMap = saleSampleHeadService.add(head, insertItemList, supplierList, insertAttachList);
        Map<String, String> idMap = new HashMap<>();
        supplierMap.forEach((key, value) -> idMap.put(key, value.getId()));
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        // 甲方账号,
        sendVO.setElsAccount(TenantContext.getTenant());
        // 表头Id
        sendVO.setHeadId(head.getId());
        // 待发送的附件Map,规则:key:乙方主表Id,value:乙方账号
        Map<String, String> toSend = new HashMap<>();
        // This inverts the id map. toSend goes from sale head id to supplier account, the form
        // sendSaleFile expects.
        idMap.forEach((key, value) -> toSend.put(value, key));
        sendVO.setToSend(toSend);
        // 发布附件
        invokeBaseRpcService.sendSaleFile(sendVO);
        // 单据发布消息
        Map<String, JSONObject> receiveParamMap = getReceiveParamMap(supplierMap);
        // One generated id serves as both the Redis key suffix and the message id, so the cached
        // payload and the message share one key.
        String idStr = IdWorker.getIdStr();
        // The head is serialised and parsed back into a JSONObject, so that urlParams and
        // purchaseName can sit next to the head fields in one payload.
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(head));
        jsonObject.put("urlParams", receiveParamMap);
        jsonObject.put("purchaseName", user.getCompanyName());
        // The message payload is kept in Redis for 172800 seconds, which is 48 hours. It is stored
        // under the same generated id that is passed to sendMessage.
        redisUtil.set("sys:message:" + idStr, jsonObject, 172800L);
        // The message is addressed to the distinct supplier accounts collected at the start of the
        // method.
        super.sendMessage(TenantContext.getTenant(), "sample", "publish", idStr,
                "publishSampleBusDataServiceImpl", toElsAccountList);
        return sendVO;
    }

    /**
     * Builds the per-supplier parameters of the publish message, keyed like supplierMap. A null or
     * empty map gives an empty result.
     */
    private Map<String, JSONObject> getReceiveParamMap(Map<String, SaleSampleHead> supplierMap) {
        // A ConcurrentHashMap rejects null keys and null values, so every key of supplierMap must
        // be non-null. Each value is a newly built JSONObject.
        Map<String, JSONObject> receiveParamMap = new ConcurrentHashMap<>();
        if (CollectionUtil.isNotEmpty(supplierMap)) {
            supplierMap.forEach((key, value) -> {
                JSONObject object = new JSONObject();
                // Each entry carries the sale head's id, template number, template version and bus
                // account, which are the parameters the message attaches per supplier.
                object.put("id", value.getId());
                object.put("templateNumber", value.getTemplateNumber());
                object.put("templateVersion", value.getTemplateVersion());
                object.put("busAccount", value.getBusAccount());
                receiveParamMap.put(key, object);
            });
        }
        return receiveParamMap;
    }

    /**
     * 追加发布供应商
     *
     * @param headVO 头部信息、行项目信息、供应商信息
     */
    @Override
    public void publishNewSupplier(PurchaseSampleHeadVO headVO) {
        String headId = headVO.getId();
        PurchaseSampleHead dbHead = baseMapper.selectById(headId);
        // Adding suppliers is blocked only when publishNewSupplier is exactly "0". Null or any
        // other value allows it.
        Assert.isTrue(!"0".equals(dbHead.getPublishNewSupplier()), I18nUtil.translate("i18n_alert_APtFxqhxVRdX_dac5ea44","当前单据不可发布新供应商"));
        // The reply end time must still be in the future. A document whose end time has passed
        // cannot take new suppliers.
        Assert.isTrue(dbHead.getApplyEndTime().after(new Date()), I18nUtil.translate("i18n_alert_yRKIIRWxqhxVRdX_b0725152","截止时间已过，不可发布新供应商"));
        Assert.isTrue(!PurchaseSampleStatusEnum.CLOSE.getValue().equals(dbHead.getSampleStatus()), I18nUtil.translate("i18n_alert_IRljtFxqhxVRdX_ca9d1322","已关闭的单据不可发布新供应商"));
        // Collects the supplier accounts already on the document, so that the incoming list can be
        // reduced to newcomers.
        List<String> hadList = sampleSupplierListMapper.selectByMainId(headId)
                .parallelStream().map(SampleSupplierList::getToElsAccount)
                .distinct().collect(Collectors.toList());
        // Suppliers already present are dropped. If the document has A and B and the request sends
        // B and C, only C is published.
        List<SampleSupplierList> supplierList = headVO.getSampleSupplierList()
                .parallelStream().filter(supplier -> !hadList.contains(supplier.getToElsAccount()))
                .collect(Collectors.toList());
        // If every requested supplier is already present, the request fails instead of publishing
        // nothing.
        Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_APiFjRdOIOhxRrWSTKmhx_fda6d18a","当前选择的供应都已经发布过了，无需再次发布"));

        // The lines for the new suppliers come from the snapshot stored by insertInitTable at
        // first publish, not from the current item rows. The current rows are already expanded per
        // supplier and may have changed status.
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(headId);
        // The lines come from the stored snapshot and so keep the numbers 1..n given at first
        // publish. publishSample then assigns its own running numbers to the new copies.
        List<PurchaseSampleItem> itemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseSampleItem.class);
        // The stored head is passed as is, so the new suppliers see the number, dates and status
        // already in the database.
        publishSample(dbHead, itemList, supplierList, headVO.getPurchaseAttachmentList());
        List<String> toElsAccountList = supplierList.stream().map(SampleSupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        // This second message uses the head id as its id and names a different handler from the
        // message publishSample has already sent. It goes to the same new supplier accounts.
        super.sendMessage(TenantContext.getTenant(), "sample", "publish", dbHead.getId(),
                "purchaseSampleHeadBusDataServiceImpl", toElsAccountList);
    }

    @Override
    public void updateQuoteEntTime(PurchaseSampleHead dbHead, Date quoteEndTime) {
        // Only the id and the new end time are populated on the update entity, so the other
        // columns of the head are left out of the update.
        PurchaseSampleHead updateHead = new PurchaseSampleHead();
        updateHead.setId(dbHead.getId());
        updateHead.setApplyEndTime(quoteEndTime);
        this.updateById(updateHead);
        // Every sale head linked to this purchase head by relationId receives the same end time,
        // one per supplier.
        saleSampleHeadService.update(new LambdaUpdateWrapper<SaleSampleHead>().eq(SaleSampleHead::getRelationId, dbHead.getId()).set(SaleSampleHead::getApplyEndTime, quoteEndTime));
    }

    /**
     * @param id 关闭整单
     */
    @Override
    public void colse(String id) {
        // All lines are checked before any write. A single line outside new, quoted,
        // demand-returned or no-samples throws ELSBootException and leaves everything unchanged.
        List<PurchaseSampleItem> purchaseSampleItems = purchaseSampleItemMapper.selectByMainId(id);
        for (PurchaseSampleItem item : purchaseSampleItems) {
            if (!PurchaseSampleStatusItemEnum.SAMPLE_NEW.getValue().equals(item.getItemStatus())
                    && !PurchaseSampleStatusItemEnum.QUOTED.getValue().equals(item.getItemStatus())
                    && !PurchaseSampleStatusItemEnum.DEMAND_RETURN.getValue().equals(item.getItemStatus())
                    && !PurchaseSampleStatusItemEnum.NO_SAMPLES.getValue().equals(item.getItemStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_MKEzELWVIWWWosTVuWWWTVYMWWWxOdVWRHjjcWFWShitRl_c3a4422", "存在行状态为[待转需求池]、[需求退回]、[不能送样]之外的的行数据，无法整单关闭"));
            }
        }
        // The head is read before the update because its elsAccount and sample number are needed
        // to find the matching sale heads.
        PurchaseSampleHead purchaseSampleHead = purchaseSampleHeadMapper.selectById(id);
        lambdaUpdate().eq(PurchaseSampleHead::getId,id)
                .set(PurchaseSampleHead::getSampleStatus,PurchaseSampleStatusEnum.CLOSE.getValue())
                .update(new PurchaseSampleHead());
        // Sale heads are matched by the purchase account as busAccount together with the sample
        // number.
        saleSampleHeadService.lambdaUpdate().eq(SaleSampleHead::getBusAccount,purchaseSampleHead.getElsAccount())
                .eq(SaleSampleHead::getSampleNumber,purchaseSampleHead.getSampleNumber())
                .set(SaleSampleHead::getSampleStatus,PurchaseSampleStatusEnum.CLOSE.getValue())
                .update(new SaleSampleHead());
        // 行
        List<String> collectPurchase = purchaseSampleItems.parallelStream().map(PurchaseSampleItem::getId).collect(Collectors.toList());
        // Sale lines are reached through each purchase line's relation id.
        List<String> collectSale = purchaseSampleItems.parallelStream().map(PurchaseSampleItem::getRelationId).collect(Collectors.toList());
        PurchaseSampleItemService purchaseSampleItemService = SpringContextUtils.getBean(PurchaseSampleItemServiceImpl.class);
        // Every purchase line of the head is closed. On the sale side, the lines whose ids are the
        // purchase lines' relation ids are closed too.
        purchaseSampleItemService.lambdaUpdate()
                .set(PurchaseSampleItem::getItemStatus,PurchaseSampleStatusItemEnum.CLOSE.getValue())
                .in(PurchaseSampleItem::getId,collectPurchase)
                .update(new PurchaseSampleItem());
        SaleSampleItemService saleSampleItemService = SpringContextUtils.getBean(SaleSampleItemServiceImpl.class);
        saleSampleItemService.lambdaUpdate()
                .set(SaleSampleItem::getItemStatus,PurchaseSampleStatusItemEnum.CLOSE.getValue())
                .in(SaleSampleItem::getId,collectSale)
                .update(new SaleSampleItem());
    }

    /**
     * 截止，状态改为待采购确认
     *
     * @param id 主键
     */
    @Override
    public void cutOff(String id) {
        //主单状态
        PurchaseSampleHead purchaseSampleHead = purchaseSampleHeadMapper.selectById(id);
        // The head moves to waiting for purchase confirmation without any check of its current
        // status.
        lambdaUpdate().eq(PurchaseSampleHead::getId, id)
                .set(PurchaseSampleHead::getSampleStatus, PurchaseSampleStatusEnum.WAIT_PURCHASE_CONFIRM.getValue())
                .update(new PurchaseSampleHead());
        // The first update matches sale heads by number and requires them to be waiting on the
        // supplier. The second matches by relation id and sets the status unconditionally.
        saleSampleHeadService.lambdaUpdate().eq(SaleSampleHead::getBusAccount, purchaseSampleHead.getElsAccount())
                .eq(SaleSampleHead::getSampleNumber, purchaseSampleHead.getSampleNumber())
                .eq(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.WAIT_SUPPLIER_OPT.getValue())
                .set(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.WAIT_PURCHASE_CONFIRM.getValue())
                .update(new SaleSampleHead());

        UpdateWrapper<SaleSampleHead> updateHeadWrapper = new UpdateWrapper<>();
        updateHeadWrapper.lambda().eq(SaleSampleHead::getRelationId, id);
        updateHeadWrapper.lambda().set(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.WAIT_PURCHASE_CONFIRM.getValue());
        saleSampleHeadService.update(updateHeadWrapper);

        //采购单行状态
        List<PurchaseSampleItem> purchaseSampleItemList = purchaseSampleItemMapper.selectByMainId(id);
        List<PurchaseSampleItem> updateItemList = new ArrayList<>();
        // Only lines waiting on the supplier move on. With 3 lines of which 2 are waiting and 1 is
        // quoted, 2 lines are updated and the quoted one keeps its status.
        for (PurchaseSampleItem item : purchaseSampleItemList) {
            if (PurchaseSampleStatusItemEnum.WAIT_SUPPLIER_OPT.getValue().equals(item.getItemStatus())) {
                item.setItemStatus(PurchaseSampleStatusItemEnum.WAIT_PURCHASE_CONFIRM.getValue());
                updateItemList.add(item);
            }
        }
        // When no line moved, the sale lines are left alone. The head updates above have already
        // run either way.
        if (CollectionUtil.isNotEmpty(updateItemList)) {
            PurchaseSampleItemService purchaseSampleItemService = SpringContextUtils.getBean(PurchaseSampleItemService.class);
            purchaseSampleItemService.updateBatchById(updateItemList);

            List<String> purSampleItemIdList = updateItemList.stream().map(PurchaseSampleItem::getId).collect(Collectors.toList());
            //销售行
            SaleSampleItemService sampleItemService = SpringContextUtils.getBean(SaleSampleItemService.class);
            UpdateWrapper<SaleSampleItem> updateItemWrapper = new UpdateWrapper<>();
            // Here sale lines are matched by their relationId against the purchase line ids. colse
            // and the other close methods link in the opposite direction, through the purchase
            // line's relationId.
            updateItemWrapper.lambda().in(SaleSampleItem::getRelationId, purSampleItemIdList);
            updateItemWrapper.lambda().set(SaleSampleItem::getItemStatus, PurchaseSampleStatusEnum.WAIT_PURCHASE_CONFIRM.getValue());
            sampleItemService.update(updateItemWrapper);
        }
    }


    @Override
    public void colseByItems(List<PurchaseSampleItem> purchaseSampleItemList) {
        // The request objects supply only ids. The rows are reloaded so that their stored relation
        // ids can be read.
        List<String> collectPurchase = purchaseSampleItemList.parallelStream().map(PurchaseSampleItem::getId).collect(Collectors.toList());
        List<PurchaseSampleItem> purchaseSampleItems = purchaseSampleItemMapper.selectBatchIds(collectPurchase);
        List<String> collectSale = purchaseSampleItems.parallelStream().map(PurchaseSampleItem::getRelationId).collect(Collectors.toList());
        PurchaseSampleItemService purchaseSampleItemService = SpringContextUtils.getBean(PurchaseSampleItemServiceImpl.class);
        purchaseSampleItemService.lambdaUpdate()
                .set(PurchaseSampleItem::getItemStatus,PurchaseSampleStatusItemEnum.CLOSE.getValue())
                .in(PurchaseSampleItem::getId,collectPurchase)
                .update(new PurchaseSampleItem());
        SaleSampleItemService saleSampleItemService = SpringContextUtils.getBean(SaleSampleItemServiceImpl.class);
        saleSampleItemService.lambdaUpdate()
                .set(SaleSampleItem::getItemStatus,PurchaseSampleStatusItemEnum.CLOSE.getValue())
                .in(SaleSampleItem::getId,collectSale)
                .update(new SaleSampleItem());
        // The head id is taken from the first request line, so all given lines must belong to one
        // head. After the closes, all lines of that head are reloaded for the roll-up.
        List<PurchaseSampleItem> purchaseSampleItems1 = purchaseSampleItemService.selectByMainId(purchaseSampleItemList.get(0).getHeadId());
        // All lines closed closes the head. For example, with 4 lines of which 3 are closed and 1
        // delivered, the first test fails and the second sets the head to delivered. Any other mix
        // leaves the head unchanged.
        if (purchaseSampleItems1.size() == purchaseSampleItems1.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.CLOSE.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()) {
            //整单关闭
            lambdaUpdate().eq(PurchaseSampleHead::getId,purchaseSampleItemList.get(0).getHeadId())
                    .set(PurchaseSampleHead::getSampleStatus,PurchaseSampleStatusEnum.CLOSE.getValue())
                    .update(new PurchaseSampleHead());
        } else if (purchaseSampleItems1.size() == purchaseSampleItems1.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.CLOSE.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()
                + purchaseSampleItems1.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()
        ) {
            //整单送样
            lambdaUpdate().eq(PurchaseSampleHead::getId,purchaseSampleItemList.get(0).getHeadId())
                    .set(PurchaseSampleHead::getSampleStatus,PurchaseSampleStatusEnum.SAMPLE_DELIVERY.getValue())
                    .update(new PurchaseSampleHead());
        }
        // 获取销售头Id
        SaleSampleItemMapper sampleItemMapper = SpringContextUtils.getBean(SaleSampleItemMapper.class);
        // The sale rows of the lines just closed are loaded to learn which sale heads they belong
        // to.
        List<SaleSampleItem> saleSampleItems = sampleItemMapper.selectListByIdList(collectSale);
        List<String> collectSaleHeadId = saleSampleItems.parallelStream().map(SaleSampleItem::getHeadId).distinct().collect(Collectors.toList());
        //获取销售方行项目数据
        List<SaleSampleItem> totalSaleSampleItems = saleSampleItemService.selectByMainId(purchaseSampleItemList.get(0).getHeadId());
        for(String saleHeadId : collectSaleHeadId){
            List<SaleSampleItem> saleSampleItems1 = totalSaleSampleItems.parallelStream().filter(saleSampleItem -> saleSampleItem.getHeadId().equals(saleHeadId)).collect(Collectors.toList());
            // Both lists use the same filter, so their sizes always match and every sale head
            // touched here is set to closed.
            List<SaleSampleItem> saleSampleItems2 = saleSampleItems1.parallelStream().filter(saleSampleItem -> saleSampleItem.getHeadId().equals(saleHeadId)).collect(Collectors.toList());
            if(saleSampleItems1.size() == saleSampleItems2.size()){
                saleSampleHeadService.lambdaUpdate().eq(SaleSampleHead::getId,saleHeadId).
                        set(SaleSampleHead::getSampleStatus,PurchaseSampleStatusEnum.CLOSE.getValue())
                        .update(new SaleSampleHead());
            }
        }
    }

    /**
     * 采购行送样签收
     * @param purchaseSampleItemList
     */
    @Override
    public void signSample(List<PurchaseSampleItem> purchaseSampleItemList) {
        // The status checked is the one carried by the passed objects. The rows are reloaded only
        // afterwards, and only to read their relation ids.
        purchaseSampleItemList.forEach(item -> {
            if(!PurchaseSampleStatusItemEnum.SENDING_SAMPLES.getValue().equals(item.getItemStatus())){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IisEsMKzExLdVsncdI_bd0262d5", "已选中行中存在状态不为送样中的行项目"));
            }
        });
        List<String> collectPurchase = purchaseSampleItemList.parallelStream().map(PurchaseSampleItem::getId).collect(Collectors.toList());
        List<PurchaseSampleItem> purchaseSampleItems = purchaseSampleItemMapper.selectBatchIds(collectPurchase);
        List<String> collectSale = purchaseSampleItems.parallelStream().map(PurchaseSampleItem::getRelationId).collect(Collectors.toList());
        PurchaseSampleItemService purchaseSampleItemService = SpringContextUtils.getBean(PurchaseSampleItemServiceImpl.class);
        // The signed purchase lines and their linked sale lines both become delivered.
        purchaseSampleItemService.lambdaUpdate()
                .set(PurchaseSampleItem::getItemStatus,PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue())
                .in(PurchaseSampleItem::getId,collectPurchase)
                .update(new PurchaseSampleItem());
        SaleSampleItemService saleSampleItemService = SpringContextUtils.getBean(SaleSampleItemServiceImpl.class);
        saleSampleItemService.lambdaUpdate()
                .set(SaleSampleItem::getItemStatus,PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue())
                .in(SaleSampleItem::getId,collectSale)
                .update(new SaleSampleItem());
        // The roll-up uses the first passed line's head id, so all passed lines must belong to one
        // head.
        List<PurchaseSampleItem> purchaseSampleItems1 = purchaseSampleItemService.selectByMainId(purchaseSampleItemList.get(0).getHeadId());
        // The head and its sale heads move to delivered only when every line is closed or
        // delivered.
        if (purchaseSampleItems1.size() == purchaseSampleItems1.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.CLOSE.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()
                + purchaseSampleItems1.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()
        ) {
            //行全部为关闭或已送样时，修改整单状态
            lambdaUpdate().eq(PurchaseSampleHead::getId,purchaseSampleItemList.get(0).getHeadId())
                    .set(PurchaseSampleHead::getSampleStatus,PurchaseSampleStatusEnum.SAMPLE_DELIVERY.getValue())
                    .update(new PurchaseSampleHead());
            //修改销售单状态
            UpdateWrapper<SaleSampleHead> updateWrapper = new UpdateWrapper<>();
            // All sale heads linked to the purchase head move to delivered together, once per call
            // that completes the roll-up.
            updateWrapper.lambda().eq(SaleSampleHead::getRelationId, purchaseSampleItemList.get(0).getHeadId());
            updateWrapper.lambda().set(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.SAMPLE_DELIVERY.getValue());
            SaleSampleHeadService saleSampleheadService = SpringContextUtils.getBean(SaleSampleHeadServiceImpl.class);
            saleSampleheadService.update(updateWrapper);
        }
    }

    /**
     * 采购方送样单据
     * @param sampleItemList
     * @param headId
     */
    @Override
    public void deliveryByOrder(List<String> sampleItemList, String headId) {
        // Works like signSample but does not check the line status. The head id is passed in
        // rather than read from the first line.
        List<PurchaseSampleItem> purchaseSampleItems = purchaseSampleItemMapper.selectBatchIds(sampleItemList);
        List<String> collectSale = purchaseSampleItems.parallelStream().map(PurchaseSampleItem::getRelationId).collect(Collectors.toList());
        PurchaseSampleItemService purchaseSampleItemService = SpringContextUtils.getBean(PurchaseSampleItemServiceImpl.class);
        purchaseSampleItemService.lambdaUpdate().set(PurchaseSampleItem::getItemStatus,
                PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue()).in(PurchaseSampleItem::getId,sampleItemList).update(new PurchaseSampleItem());
        SaleSampleItemService saleSampleItemService = SpringContextUtils.getBean(SaleSampleItemServiceImpl.class);
        saleSampleItemService.lambdaUpdate().set(SaleSampleItem::getItemStatus,
                PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue()).in(SaleSampleItem::getId,collectSale).update(new SaleSampleItem());
        //当前单据下所有的行数据
        List<PurchaseSampleItem> purchaseSampleItems1 = purchaseSampleItemService.selectByMainId(headId);
        // The head and its sale heads move to delivered only when every line of headId is closed
        // or delivered. Otherwise only the given lines change.
        if (purchaseSampleItems1.size() == purchaseSampleItems1.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.CLOSE.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()
                + purchaseSampleItems1.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()
        ) {
            lambdaUpdate().eq(PurchaseSampleHead::getId,headId).
                    set(PurchaseSampleHead::getSampleStatus,PurchaseSampleStatusEnum.SAMPLE_DELIVERY.getValue())
                    .update(new PurchaseSampleHead());
            UpdateWrapper<SaleSampleHead> updateWrapper = new UpdateWrapper<>();
            updateWrapper.lambda().eq(SaleSampleHead::getRelationId, headId);
            updateWrapper.lambda().set(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.SAMPLE_DELIVERY.getValue());
            SaleSampleHeadService saleSampleheadService = SpringContextUtils.getBean(SaleSampleHeadServiceImpl.class);
            saleSampleheadService.update(updateWrapper);
        }
    }

    /**
     * 采购行转订单
     * @param sampleItemList
     */
    @Override
    public void orderByRequestItem(List<String> sampleItemList) {
        // The given purchase lines become order-transferred, and the head status is not touched.
        List<PurchaseSampleItem> purchaseSampleItems = purchaseSampleItemMapper.selectBatchIds(sampleItemList);
        List<String> collectSale = purchaseSampleItems.parallelStream().map(PurchaseSampleItem::getRelationId).collect(Collectors.toList());
        PurchaseSampleItemService purchaseSampleItemService = SpringContextUtils.getBean(PurchaseSampleItemServiceImpl.class);
        purchaseSampleItemService.lambdaUpdate().set(PurchaseSampleItem::getItemStatus,PurchaseSampleStatusItemEnum.ORDER_TRANSFERRED.getValue()).in(PurchaseSampleItem::getId,sampleItemList).update(new PurchaseSampleItem());
        SaleSampleItemService saleSampleItemService = SpringContextUtils.getBean(SaleSampleItemServiceImpl.class);
        // A sale-side update with an empty id list is skipped.
        if (CollectionUtil.isNotEmpty(collectSale)) {
            saleSampleItemService.lambdaUpdate().set(SaleSampleItem::getItemStatus,PurchaseSampleStatusItemEnum.ORDER_TRANSFERRED.getValue()).in(SaleSampleItem::getId,collectSale).update(new SaleSampleItem());
        }
    }

    /*
    拷贝单据
   */
    @Override
    public void copy(String id) {
        //主表
        if (StrUtil.isNotBlank(id)){
            // A blank id or an id with no stored head makes the copy do nothing.
            PurchaseSampleHead purchaseSampleHead = purchaseSampleHeadMapper.selectById(id);
            if(purchaseSampleHead != null){
                //订单数据
                purchaseSampleHead.setId(null);
                //申请编号
                String nextCode = invokeBaseRpcService.getNextCode("srmSampleNumber", purchaseSampleHead);
                // The copy gets a new number from the same rule as saveMain. The source head's
                // number stays with the source.
                purchaseSampleHead.setSampleNumber(nextCode);
                super.setHeadDefaultValue(purchaseSampleHead);
                //申请日期
                purchaseSampleHead.setApplyDate(new Date());
                // The copy belongs to the current tenant and restarts as new, whatever status the
                // source head had reached.
                purchaseSampleHead.setBusAccount(TenantContext.getTenant());
                //申请状态
                purchaseSampleHead.setSampleStatus(PurchaseSampleStatusEnum.SAMPLE_NEW.getValue());
                if ("1".equals(purchaseSampleHead.getPublishAudit())){
                    purchaseSampleHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                } else {
                    purchaseSampleHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                }
                LoginUserDTO loginUser = SysUtil.getLoginUser();
                //申请人
                if (StrUtil.isBlank(purchaseSampleHead.getApplicant())){
                    purchaseSampleHead.setApplicant(loginUser.getSubAccount() + "_" + loginUser.getRealname());
                }
                //发布人
                purchaseSampleHead.setPublishUser(loginUser.getSubAccount() + "_" + loginUser.getRealname());
                //设置创建人，创建时间，更新人，更新时间
                purchaseSampleHead.setCreateTime(new Date());
                purchaseSampleHead.setUpdateTime(new Date());
                // The audit fields are set by hand from the login user, so the copy is recorded as
                // created now by the copier.
                purchaseSampleHead.setCreateBy(loginUser.getSubAccount());
                purchaseSampleHead.setUpdateBy(loginUser.getSubAccount());
                purchaseSampleHead.setCreateById(loginUser.getId());
                purchaseSampleHead.setUpdateById(loginUser.getId());
                //申请人部门
                if (StrUtil.isBlank(purchaseSampleHead.getApplicant()) && StrUtil.isBlank(purchaseSampleHead.getApplyDept())){
                    if (StrUtil.isNotBlank(loginUser.getOrgCode()) && loginUser.getOrgCode().split(",").length == 1){
                        List<PurchaseOrganizationInfoDTO> list = sampleInvokeMainDataRpcService.listByIdAndCateCode(loginUser.getOrgCode().split(",")[0], loginUser.getElsAccount(), "dept");
                        if (!CollectionUtils.isEmpty(list)){
                            purchaseSampleHead.setApplyDept(list.get(0).getOrgCode());
                        }
                    }
                } else if (StrUtil.isBlank(purchaseSampleHead.getApplyDept()) && purchaseSampleHead.getApplicant().split("_").length == 2){
                    ElsSubAccountDTO accountList = accountRpcService.getAccount(TenantContext.getTenant(), purchaseSampleHead.getApplicant().split("_")[0]);
                    if (accountList != null && StrUtil.isNotBlank(accountList.getOrgCode())){
                        List<PurchaseOrganizationInfoDTO> list = sampleInvokeMainDataRpcService.listByIdAndCateCode(accountList.getOrgCode().split(",")[0], accountList.getElsAccount(), "dept");
                        if (!CollectionUtils.isEmpty(list)){
                            purchaseSampleHead.setApplyDept(list.get(0).getOrgCode());
                        }
                    }
                } else if (StrUtil.isNotBlank(purchaseSampleHead.getApplyDept())){
                    purchaseSampleHead.setApplyDept(purchaseSampleHead.getApplyDept().split("_")[0]);
                }
                // The copied head is inserted first, so the line, tracking and supplier copies
                // below can point to its id.
                purchaseSampleHeadMapper.insert(purchaseSampleHead);
                //行表
                List<PurchaseSampleItem> purchaseSampleItems = purchaseSampleItemMapper.selectByMainId(id);
                // 根据第一个供应商拷贝数据
                List<String> toElsAccountList = purchaseSampleItems.stream().filter(item ->
                        StrUtil.isNotBlank(item.getToElsAccount())).map(PurchaseSampleItem::getToElsAccount).distinct().collect(Collectors.toList());
                // Published documents store one set of lines per supplier. Only the lines of the
                // first supplier account found are kept, so 2 lines across 3 suppliers, 6 rows in
                // all, give 2. A never-published draft has no supplier accounts and keeps all of
                // its lines.
                if (CollectionUtil.isNotEmpty(toElsAccountList)){
                    List<PurchaseSampleItem> items = purchaseSampleItems.stream().filter(item ->
                            toElsAccountList.get(0).equals(item.getToElsAccount())).collect(Collectors.toList());
                    for (PurchaseSampleItem item : items) {
                        item.setToElsAccount(null);
                        item.setSupplierCode(null);
                        item.setSupplierName(null);
                        item.setPrice(null);
                        item.setNetPrice(null);
                        item.setNetAmount(null);
                        item.setTaxAmount(null);
                        item.setTaxCode(null);
                        item.setTaxRate(null);
                        item.setDeliveryDate(null);
                        item.setTrackingNumber(null);
                        item.setCurrency(null);
                        item.setRejectReason(null);
                        item.setResponsibleParty(null);
                        item.setResponsibleReason(null);
                        item.setSupplierRemark(null);
                        item.setSampleDeliveryMode(null);
                    }
                    // The kept lines have their supplier, price, tax, delivery, tracking and
                    // reject fields cleared, so the copy starts as an unassigned draft.
                    purchaseSampleItems =items;
                }
                if (!CollectionUtils.isEmpty(purchaseSampleItems)) {
                    int count = 1;
                    // Each line copy follows the same numbering, quantity and head-field rules as
                    // insertData. The difference is that its status is always forced to new.
                    for (PurchaseSampleItem entity : purchaseSampleItems) {
                        //外键设置
                        entity.setHeadId(purchaseSampleHead.getId());
                        //系统参数设置
                        SysUtil.setSysParam(entity, purchaseSampleHead);
                        entity.setSampleNumber(purchaseSampleHead.getSampleNumber());
                        //订购数量计算
                        if (entity.getMaterialNumber() == null || "".equals(entity.getMaterialNumber())) {
                            entity.setRequireQuantity(entity.getRepertoryQuantity());
                            entity.setPurchaseUnit(entity.getRepertoryUnit());
                        } else {
                            entity.setRequireQuantity(computeQuantity(entity));
                            entity.setPurchaseUnit(entity.getPurchaseUnit());
                        }
                        //填充行号
                        entity.setItemNumber("" + count);
                        count++;
                        //填充工厂、公司、库存地点
                        entity.setFactory(purchaseSampleHead.getFactory());
                        entity.setCompany(purchaseSampleHead.getCompany());
                        entity.setStorageLocation(purchaseSampleHead.getStorageLocation());
                        //设置行状态
                        entity.setItemStatus(PurchaseSampleStatusItemEnum.SAMPLE_NEW.getValue());
                        //设置可用量状态与已检数量
                        entity.setAvailableQuantityStatus(PurchaseSampleCheckAvailableQuantityEnum.ALL.getValue());
                        entity.setCheckedQuantity(BigDecimal.ZERO);
                        // Ids are cleared so the copies are inserted as new rows instead of
                        // overwriting the source.
                        entity.setId(null);
                        entity.setCreateTime(new Date());
                        entity.setUpdateTime(new Date());
                        entity.setCreateBy(loginUser.getRealname());
                        entity.setUpdateBy(loginUser.getRealname());
                    }
                    if(!purchaseSampleItems.isEmpty()){
                        purchaseSampleItemService.saveBatch(purchaseSampleItems);
                    }
                }
                // Tracking rows are copied with new ids and new audit fields and point to the new
                // head.
                List<PurchaseSampleTrackingItem> purchaseSampleTrackingItems = purchaseSampleTrackingItemMapper.selectByMainId(id);
                if (!CollectionUtils.isEmpty(purchaseSampleTrackingItems)) {
                    for (PurchaseSampleTrackingItem entity : purchaseSampleTrackingItems) {
                        //外键设置
                        entity.setHeadId(purchaseSampleHead.getId());
                        entity.setId(null);
                        entity.setCreateTime(new Date());
                        entity.setUpdateTime(new Date());
                        entity.setCreateBy(loginUser.getRealname());
                        entity.setUpdateBy(loginUser.getRealname());
                        //系统参数设置
                        SysUtil.setSysParam(entity, purchaseSampleHead);
                    }
                    if (!purchaseSampleTrackingItems.isEmpty()) {
                        purchaseSampleTrackingItemService.saveBatch(purchaseSampleTrackingItems);
                    }
                }
                // Supplier rows are copied in full, so the copy keeps the supplier list even
                // though its lines no longer carry supplier fields.
                List<SampleSupplierList> sampleSupplierLists = sampleSupplierListMapper.selectByMainId(id);
                if (!CollectionUtils.isEmpty(sampleSupplierLists)) {
                    for (SampleSupplierList entity : sampleSupplierLists) {
                        //外键设置
                        entity.setHeadId(purchaseSampleHead.getId());
                        entity.setId(null);
                        entity.setCreateTime(new Date());
                        entity.setUpdateTime(new Date());
                        entity.setCreateBy(loginUser.getRealname());
                        entity.setUpdateBy(loginUser.getRealname());
                        //系统参数设置
                        SysUtil.setSysParam(entity, purchaseSampleHead);
                    }
                    if (!sampleSupplierLists.isEmpty()) {
                        sampleSupplierListService.saveBatch(sampleSupplierLists);
                    }
                }
            }
        }
    }

    @Override
    public JSONObject getPurchaseSampleDataById(String id) {
        // Loads the head by id. DictTranslateService then turns it into JSON with dictionary
        // values translated, using a default DictTranslateAspectParam.
        PurchaseSampleHead purchaseSampleHead = (PurchaseSampleHead) this.getById(id);
        Result.ok(purchaseSampleHead);
        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseSampleHead, new DictTranslateAspectParam());
        return jsonObject;
    }

    /**
     * 样品单头及其样品行、跟踪行、供应商、附件；单据不存在时返回 null
     */
    @Override
    public PurchaseSampleHeadVO queryById(String id) {
        PurchaseSampleHead head = baseMapper.selectById(id);
        if (head == null) {
            return null;
        }
        PurchaseSampleHeadVO vo = new PurchaseSampleHeadVO();
        BeanUtils.copyProperties(head, vo);
        // Each child list is loaded separately by the head id. Attachments come from the remote
        // base service rather than from a local mapper.
        vo.setPurchaseSampleItemList(purchaseSampleItemService.selectByMainId(id));
        vo.setPurchaseSampleTrackingItemList(purchaseSampleTrackingItemService.selectByMainId(id));
        vo.setSampleSupplierList(sampleSupplierListService.selectByMainId(id));
        vo.setPurchaseAttachmentList(invokeBaseRpcService.selectPurchaseAttachmentByMainId(id));
        return vo;
    }

    @Override
    public List<PurchaseSampleHead> queryExpiryAlerList(int alertDays, String checkDate) {
        // The window ends at the end of the checkDate day and starts at the beginning of the day
        // alertDays earlier. With alertDays 7, that covers 8 calendar days, both ends included.
        java.util.Date end = cn.hutool.core.date.DateUtil.endOfDay(cn.hutool.core.date.DateUtil.parseDate(checkDate));
        java.util.Date start = cn.hutool.core.date.DateUtil.beginOfDay(cn.hutool.core.date.DateUtil.offsetDay(end, -alertDays));
        // Returns the heads whose sample date lies within the window, with both bounds inclusive.
        return this.lambdaQuery().ge(PurchaseSampleHead::getSampleDate, start).le(PurchaseSampleHead::getSampleDate, end).list();
    }
}
