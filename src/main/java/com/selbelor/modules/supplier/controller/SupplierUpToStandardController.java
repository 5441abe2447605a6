/*
 * Serves the REST endpoints for qualified-supplier confirmation records: paged listing, create,
 * edit, delete, detail lookup, two supplier master-data lookups and a push to SAP. The records
 * themselves go through SupplierUpToStandardService. Their attachments are kept separately in
 * PurchaseAttachmentService under the record id, so edit, delete and detail each work with both
 * services. The detail view and the two lookup endpoints turn a supplier account into its
 * master-data row, and then into a SupplierMasterDataVO whose child lists supply the extra fields.
 * Creation draws a bill number over RPC before the record is saved.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.supplier.dto.SupplierUpToStandardDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom3;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierUpToStandard;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierUpToStandardService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 合格供应商确认
 */
@Api(tags = "合格供应商确认")
@RestController
@RequestMapping("/supplier/supplierUpToStandard")
public class SupplierUpToStandardController extends BaseController<SupplierUpToStandard, SupplierUpToStandardService> {
    /**
     * Same service type as the base controller's generic parameter; used directly for the custom
     * save, update, delete and SAP-push methods.
     */
    @Autowired
    private SupplierUpToStandardService supplierUpToStandardService;
    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    /**
     * RPC client used only to draw the next bill number in add.
     */
    @Resource
    private InvokeBaseRpcService baseRpcService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "supplierUpToStandard")
    public Result<?> queryPageList(SupplierUpToStandard supplierUpToStandard,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound entity fields plus the raw request parameters. Paging is
        // 1-based with defaults pageNo 1 and pageSize 10, so a request without paging parameters
        // returns the first ten matching rows.
        QueryWrapper<SupplierUpToStandard> queryWrapper = QueryGenerator.initQueryWrapper(supplierUpToStandard, req.getParameterMap());
        Page<SupplierUpToStandard> page = new Page<>(pageNo, pageSize);
        IPage<SupplierUpToStandard> pageList = supplierUpToStandardService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "合格供应商确认-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody SupplierUpToStandard supplierUpToStandard) {
        // The number is requested before the save so the stored row already carries it; the key
        // "supplierUpToStandard" and the entity itself are both passed to the numbering call.
        String nextCode = baseRpcService.getNextCode("supplierUpToStandard", supplierUpToStandard);
        //填入单据编号
        supplierUpToStandard.setBillNo(nextCode);
        supplierUpToStandardService.saveSupplierUpToStandard(supplierUpToStandard);
        // Responds with the same entity object that was handed to the save call, so the client
        // sees the bill number that was just assigned.
        return Result.ok(supplierUpToStandard);
    }

    @AutoLog(value = "合格供应商确认-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody SupplierUpToStandardDTO supplierUpToStandard) {
        supplierUpToStandardService.updateSupplierUpToStandard(supplierUpToStandard);

        // Attachments are replaced as a whole: every row linked to this id is deleted, then each
        // attachment in the request is inserted again. An attachment left out of the request body
        // is therefore gone after the edit.
        purchaseAttachmentService.deleteByMainId(supplierUpToStandard.getId());
        supplierUpToStandard.getPurchaseAttachmentList().stream()
                .map(this::buildAttachment)
                .forEach(e -> purchaseAttachmentService.save(e));
        return commonSuccessResult(3);
    }

    /**
     * Clears the id so the following save stores the attachment as a new row instead of reusing
     * the id sent by the client. It changes and returns the same object, which lets it serve as a
     * stream mapping step in edit.
     */
    public PurchaseAttachment buildAttachment(PurchaseAttachment purchaseAttachment) {

        purchaseAttachment.setId(null);
        return purchaseAttachment;
    }

    @AutoLog(value = "合格供应商确认-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The record and its attachments are both removed using the same id.
        supplierUpToStandardService.delSupplierUpToStandard(id);
        purchaseAttachmentService.deleteByMainId(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "合格供应商确认-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas without trimming: "a1,b2" gives ["a1","b2"], while "a1, b2" keeps the
        // space in " b2". The list from Arrays.asList is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        supplierUpToStandardService.delBatchSupplierUpToStandard(idList);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        SupplierUpToStandard supplierUpToStandard = supplierUpToStandardService.getById(id);
        List<PurchaseAttachment> purchaseAttachments = new ArrayList<>();
        // The entity's matching properties are copied into a fresh DTO; the supplier detail fields
        // below are then filled from master data.
        SupplierUpToStandardDTO supplierUpToStandardDTO = SupplierUpToStandardDTO.builder().build();
        BeanUtils.copyProperties(supplierUpToStandard, supplierUpToStandardDTO);

        // Attachments are loaded only when the record has an id; otherwise the list stays empty.
        Optional.of(supplierUpToStandard)
                .map(BaseEntity::getId)
                .ifPresent(e -> purchaseAttachments.addAll(purchaseAttachmentService.selectByMainId(id)));
        // Two-step lookup: the record's supplier account finds the master-data row, and that row's
        // id loads the VO holding the address and contact lists.
        SupplierMasterData supplierMasterData = supplierMasterDataService.getByAccount(supplierUpToStandard.getSupplierAccount());

        SupplierMasterDataVO supplierMasterDataVO = supplierMasterDataService.getDataById(supplierMasterData.getId());
        // Each derived field falls back to "" when its getter returns null, so these DTO fields
        // are set to a string, not null.
        String accessCategory = Optional.of(supplierMasterDataVO).map(SupplierMasterData::getAccessCategory).orElse("");
        supplierUpToStandardDTO.setAccessCategory(accessCategory);
        String sapSupplierCode = Optional.of(supplierMasterDataVO).map(SupplierMasterData::getSupplierCode).orElse("");
        supplierUpToStandardDTO.setSapSupplierCode(sapSupplierCode);
        // Only the first address entry is used; with a null or empty list the address becomes "".
        String address = Optional.of(supplierMasterDataVO).map(SupplierMasterDataVO::getSupplierAddressInfoList).orElse(Collections.emptyList()).stream()
                .findFirst()
                .map(SupplierAddressInfo::getAddress)
                .orElse("");
        supplierUpToStandardDTO.setCompanyAddress(address);
        // Contact name, telephone, phone, email and fax all come from the first contact entry
        // only. With two contacts, the second one's data never appears; with none, all five fields
        // are "".
        String contacts = Optional.of(supplierMasterDataVO).map(SupplierMasterDataVO::getSupplierContactsInfoList).orElse(Collections.emptyList()).stream()
                .findFirst()
                .map(SupplierContactsInfo::getName)
                .orElse("");
        supplierUpToStandardDTO.setContacts(contacts);
        String telPhone = Optional.of(supplierMasterDataVO).map(SupplierMasterDataVO::getSupplierContactsInfoList).orElse(Collections.emptyList()).stream()
                .findFirst()
                .map(SupplierContactsInfo::getTelphone)
                .orElse("");
        supplierUpToStandardDTO.setTel(telPhone);
        // Phone is read from getFbk9, and fax further down from getFbk10, both on the same first
        // contact.
        String phone = Optional.of(supplierMasterDataVO).map(SupplierMasterDataVO::getSupplierContactsInfoList).orElse(Collections.emptyList()).stream()
                .findFirst()
                .map(SupplierContactsInfo::getFbk9)
                .orElse("");
        supplierUpToStandardDTO.setPhone(phone);
        String email = Optional.of(supplierMasterDataVO).map(SupplierMasterDataVO::getSupplierContactsInfoList).orElse(Collections.emptyList()).stream()
                .findFirst()
                .map(SupplierContactsInfo::getEmail)
                .orElse("");
        supplierUpToStandardDTO.setEmail(email);
        String postalCode = Optional.of(supplierMasterDataVO).map(SupplierMasterDataVO::getSupplierAddressInfoList).orElse(Collections.emptyList()).stream()
                .findFirst()
                .map(SupplierAddressInfo::getFax)
                .orElse("");
        supplierUpToStandardDTO.setPostalCode(postalCode);
        String fax = Optional.of(supplierMasterDataVO).map(SupplierMasterDataVO::getSupplierContactsInfoList).orElse(Collections.emptyList()).stream()
                .findFirst()
                .map(SupplierContactsInfo::getFbk10)
                .orElse("");
        supplierUpToStandardDTO.setFax(fax);
        // Capital and business scope are read from the VO itself rather than from a child list.
        String actualCapital = Optional.of(supplierMasterDataVO).map(SupplierMasterDataVO::getActualCapital).orElse("");
        supplierUpToStandardDTO.setActualCapital(actualCapital);
        String businessScope = Optional.of(supplierMasterDataVO).map(SupplierMasterDataVO::getBusinessScope).orElse("");
        supplierUpToStandardDTO.setBusinessScope(businessScope);


        // The attachment list collected earlier is attached last, just before the response is
        // built.
        supplierUpToStandardDTO.setPurchaseAttachmentList(purchaseAttachments);
        return Result.ok(supplierUpToStandardDTO);
    }

    @GetMapping("findSapPurchaseOrg")
    @ApiOperation(value = "通过供应商账号查询sap采购组织", notes = "通过供应商账号查询sap采购组织")
    public Result<?> findSapPurchaseOrg(@Param("elsAccount") String elsAccount,
                                        @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                        @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // Same account-to-VO lookup as in queryById.
        SupplierMasterData supplierMasterData = supplierMasterDataService.getByAccount(elsAccount);
        SupplierMasterDataVO supplierMasterDataVO = supplierMasterDataService.getDataById(supplierMasterData.getId());
        List<SupplierMasterCustom2> list = supplierMasterDataVO.getSupplierMasterCustom2List();

        // No slicing takes place: every entry becomes a record and list.size() becomes the total.
        // With 25 entries and pageSize 10, the response still holds all 25 and reports a total of
        // 25.
        Page<SupplierMasterCustom2> page = new Page<>(pageNo, pageSize, list.size());
        page.setRecords(list);
        return Result.ok(page);
    }

    @GetMapping("findCompanyCode")
    @ApiOperation(value = "通过供应商账号查询公司代码", notes = "通过供应商账号查询公司代码")
    public Result<?> findCompanyCode(@Param("elsAccount") String elsAccount,
                                     @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        SupplierMasterData supplierMasterData = supplierMasterDataService.getByAccount(elsAccount);
        SupplierMasterDataVO supplierMasterDataVO = supplierMasterDataService.getDataById(supplierMasterData.getId());
        List<SupplierMasterCustom3> list = supplierMasterDataVO.getSupplierMasterCustom3List();

        // Same page shape as findSapPurchaseOrg, built over the Custom3 list instead.
        Page<SupplierMasterCustom3> page = new Page<>(pageNo, pageSize, list.size());
        page.setRecords(list);
        return Result.ok(page);
    }
    @ApiOperation(value = "合格供应商新增推送sap", notes = "合格供应商新增推送sap")
    @PostMapping(value = "/srmQualifiedSupplierToSAP")
    public Result<?> srmQualifiedSupplierToSAP(@RequestBody SupplierUpToStandard vo){

        // The service builds the Result itself, and it is returned unchanged.
        return supplierUpToStandardService.srmQualifiedSupplierToSAP(vo);
    }
}
