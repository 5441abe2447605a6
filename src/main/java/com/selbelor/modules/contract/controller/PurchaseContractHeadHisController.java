/*
 * Serves read-only REST endpoints over purchase contract history records. The endpoints cover
 * paged lists, a detailed view, the child rows of a record, counts per contract type, and a
 * contract document built from clause templates. queryById gathers the history head, its item
 * rows, its clause rows, its attachments and the five custom item lists into one view object.
 * getHtmlById reuses that result, resolves dictionary labels and fills each clause template with
 * the merged field map. The preview endpoint returns this HTML, and download turns it into a PDF
 * and streams the file.
 */
package com.selbelor.modules.contract.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.ContractItemCustom2;
import com.selbelor.modules.contract.entity.ContractItemCustom3;
import com.selbelor.modules.contract.entity.ContractItemCustom4;
import com.selbelor.modules.contract.entity.ContractItemCustom5;
import com.selbelor.modules.contract.entity.PurchaseContractContentItemHis;
import com.selbelor.modules.contract.entity.PurchaseContractHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractItemHis;
import com.selbelor.modules.contract.service.ContractItemCustom1Service;
import com.selbelor.modules.contract.service.ContractItemCustom2Service;
import com.selbelor.modules.contract.service.ContractItemCustom3Service;
import com.selbelor.modules.contract.service.ContractItemCustom4Service;
import com.selbelor.modules.contract.service.ContractItemCustom5Service;
import com.selbelor.modules.contract.service.PurchaseContractContentItemHisService;
import com.selbelor.modules.contract.service.PurchaseContractHeadHisService;
import com.selbelor.modules.contract.service.PurchaseContractItemHisService;
import com.selbelor.modules.contract.utils.NumberUtil;
import com.selbelor.modules.contract.utils.PdfUtil;
import com.selbelor.modules.contract.vo.PurchaseContractHeadHisVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购合同历史头
 */
@RestController
@RequestMapping("/contract/purchaseContractHeadHis")
@Api(tags = "采购合同历史头")
public class PurchaseContractHeadHisController extends BaseController<PurchaseContractHeadHis, PurchaseContractHeadHisService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaseContractHeadHisController.class);
    /**
     * Looks up history heads by id for paging and detail reads; queryTabsCount uses the inherited
     * service field instead.
     */
    @Autowired
    private PurchaseContractHeadHisService purchaseContractHeadHisService;
    @Autowired
    private PurchaseContractItemHisService purchaseContractItemHisService;
    @Autowired
    private PurchaseContractContentItemHisService purchaseContractContentItemHisService;
    /**
     * Remote service that supplies attachments and dictionary items, which this module does not
     * store.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * The five custom item services are keyed by the live contract id, not the history head id.
     */
    @Autowired
    private ContractItemCustom1Service contractItemCustom1Service;

    @Autowired
    private ContractItemCustom2Service contractItemCustom2Service;

    @Autowired
    private ContractItemCustom3Service contractItemCustom3Service;

    @Autowired
    private ContractItemCustom4Service contractItemCustom4Service;

    @Autowired
    private ContractItemCustom5Service contractItemCustom5Service;

    /**
     * Base upload directory from the els.path.upload property, passed to PdfUtil as the folder
     * where the generated PDF is written.
     */
    @Value("${els.path.upload}")
    private String uploadpath;

    /**
     * 分页列表查询
     *
     * @param purchaseContractHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contract#purchaseContractHead:list")
    public Result<?> queryPageList(PurchaseContractHeadHis purchaseContractHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper is built from the non-null fields of the bound entity plus the raw request
        // parameters, so any query-string filter the generator understands narrows the page.
        QueryWrapper<PurchaseContractHeadHis> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHead, req.getParameterMap());
        Page<PurchaseContractHeadHis> page = new Page<PurchaseContractHeadHis>(pageNo, pageSize);
        // Returns the page record and the total count for pageNo/pageSize; with the defaults, the
        // first 10 matches.
        IPage<PurchaseContractHeadHis> pageList = purchaseContractHeadHisService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    @GetMapping(value = "/listSimple")
    @RequiresPermissions("contract#purchaseContractHead:list")
    @PermissionDataView(businessType = "contract")
    public Result<?> listSimple(PurchaseContractHeadHis purchaseContractHead,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {
        // Overwrites any elsAccount sent by the client with the current tenant, so this list is
        // always limited to the caller's account.
        purchaseContractHead.setElsAccount(TenantContext.getTenant());
        QueryWrapper<PurchaseContractHeadHis> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHead, req.getParameterMap());
        Page<PurchaseContractHeadHis> page = new Page<PurchaseContractHeadHis>(pageNo, pageSize);
        // Adds a fixed contract type of "3" on top of the generated filters, so other contract
        // types never appear in this list.
        queryWrapper.lambda().eq(PurchaseContractHeadHis::getContractType,"3");
        IPage<PurchaseContractHeadHis> pageList = purchaseContractHeadHisService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("contract#purchaseContractHead:list")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The head row is read first because its contractId, not the history id, is the key for
        // the custom item lists below.
        PurchaseContractHeadHis purchaseContractHeadHis = purchaseContractHeadHisService.getById(id);
        PurchaseContractHeadHisVO purchaseContractHeadHisVO = new PurchaseContractHeadHisVO();
        // Copies the head's matching properties into the view object; the child lists are then
        // attached one by one.
        BeanUtils.copyProperties(purchaseContractHeadHis, purchaseContractHeadHisVO);
        //采购合同历史行
        List<PurchaseContractItemHis> purchaseContractItemHisList = purchaseContractItemHisService.selectByMainId(id);
        purchaseContractHeadHisVO.setPurchaseContractItemList(purchaseContractItemHisList);
        //采购合同条款历史行
        List<PurchaseContractContentItemHis> purchaseContractContentItemHisList = purchaseContractContentItemHisService.selectByMainId(id);
        purchaseContractHeadHisVO.setPurchaseContractContentItemHisList(purchaseContractContentItemHisList);
        //附件列表查询
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseContractHeadHisVO.setPurchaseAttachmentList(purchaseAttachmentList);

        // Custom item lists are looked up by the live contract id, so every history version of one
        // contract gets the same custom rows.
        String contractId = purchaseContractHeadHis.getContractId();
        List<ContractItemCustom1> contractItemCustom1List = contractItemCustom1Service.selectByMainId(contractId);
        purchaseContractHeadHisVO.setContractItemCustom1List(contractItemCustom1List);
        List<ContractItemCustom2> contractItemCustom2List = contractItemCustom2Service.selectByMainId(contractId);
        purchaseContractHeadHisVO.setContractItemCustom2List(contractItemCustom2List);
        List<ContractItemCustom3> contractItemCustom3List = contractItemCustom3Service.selectByMainId(contractId);
        purchaseContractHeadHisVO.setContractItemCustom3List(contractItemCustom3List);
        List<ContractItemCustom4> contractItemCustom4List = contractItemCustom4Service.selectByMainId(contractId);
        purchaseContractHeadHisVO.setContractItemCustom4List(contractItemCustom4List);
        List<ContractItemCustom5> contractItemCustom5List = contractItemCustom5Service.selectByMainId(contractId);
        purchaseContractHeadHisVO.setContractItemCustom5List(contractItemCustom5List);

        return Result.ok(purchaseContractHeadHisVO);
    }

    /**
     * 采购合同头-通过id获取预览数据
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "采购合同头-通过id获取预览数据", notes = "采购合同头-通过id获取预览数据")
    @GetMapping(value = "/getPreviewData")
    @RequiresPermissions("contract#purchaseContractHead:list")
    public Result<?> getPreviewData(@RequestParam(name = "id", required = true) String id) {
        // Returns the concatenated HTML of every clause, built by getHtmlById.
        return Result.ok(getHtmlById(id));
    }

    /**
     * Builds the contract document as HTML: it loads the full record, resolves dictionary fields
     * to display text, and then fills each clause template in order with one shared parameter map.
     * Used by both the preview and the download endpoints.
     */
    public StringBuilder getHtmlById(String id) {
        Result<?> result = queryById(id);

        // The dictionary aspect is fetched from the Spring context and run by hand, because this
        // call to queryById is internal and does not pass through the controller proxy.
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        // After this call the result payload is read as a JSONObject holding *_dictText entries;
        // the casts below depend on that.
        dictAspect.parseDictText(result);

        // Typed copy made before the label loop below, so clause rows and totals are read from the
        // parsed object while the template map gets the cleaned labels.
        PurchaseContractHeadHisVO purchaseContractHeadVO = JSON.parseObject(result.getResult().toString(), PurchaseContractHeadHisVO.class);

        JSONObject jsonObject = (JSONObject) result.getResult();
        Iterator<Map.Entry<String, Object>> iterator = jsonObject.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            // Only top-level keys are cleaned. A label such as "1_Approved" becomes "Approved".
            // With more than one underscore, only the second segment is kept: "a_b_c" becomes "b".
            // Values without an underscore are left unchanged.
            if (next.getKey().contains("_dictText") && next.getValue() != null && String.valueOf(next.getValue()).split("_").length > 1) {
                next.setValue(next.getValue().toString().split("_")[1]);
            }
        }
        // Round-trips through a JSON string so the template engine gets plain nested maps and
        // lists instead of the JSONObject view.
        Map<String, Object> param = (Map<String, Object>) JSON.parse(jsonObject.toString());
        // Alias so templates can refer to the item rows as itemList.
        param.put("itemList", param.get("purchaseContractItemList"));
        // Templates can place pageBreak wherever a printed page should end.
        param.put("pageBreak", "<div style=\"page-break-after:always; \"></div>");
        log.info(":::contract:分页符插入");
        List<PurchaseContractContentItemHis> contractBuyContentItemList = purchaseContractHeadVO.getPurchaseContractContentItemHisList();
        // Without clause rows there is nothing to render, so the call fails with a translated
        // message asking the user to save clause rows before previewing.
        if (CollectionUtils.isEmpty(contractBuyContentItemList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_saveBeforePreview", "请保存条款行后预览"));
        }

        int index = 0;

        // The amount in Chinese capital money words is only added when the tax-inclusive total is
        // positive; for zero, templates find no zh_totalTaxAmount key.
        if (purchaseContractHeadVO.getTotalTaxAmount().compareTo(BigDecimal.ZERO) > 0) {
            param.put("zh_totalTaxAmount", NumberUtil.number2CNMontrayUnit(purchaseContractHeadVO.getTotalTaxAmount()));
        }

        // Clauses are appended in the order the service returned them, with no separator other
        // than what each template contains.
        StringBuilder html = new StringBuilder();
        for (PurchaseContractContentItemHis item : contractBuyContentItemList) {
            // Only type "3" and "4" clauses advance the numbering. For types 1,3,2,4 the counter
            // is 1 at the second clause and 2 at the fourth. Other types keep the last value in
            // param, which is absent before the first numbered clause.
            if ("3".equals(item.getItemType()) || "4".equals(item.getItemType())) {
                index += 1;
                param.put("index", index);
                param.put("zh_index", NumberUtil.number2Chinese(index));
            }

            String itemContent = item.getItemContent();
            // Type "4" clause content is converted by PdfUtil.changeTemplate before being parsed
            // as a template.
            if ("4".equals(item.getItemType())) {
                itemContent = PdfUtil.changeTemplate(itemContent);
            }
            String content = "";
            // Blank clause content contributes an empty string instead of being sent to the
            // template parser.
            if (StringUtils.isNotBlank(itemContent)) {
                content = TemplateParseUtil.getTemplateText("", itemContent, param);
            }

            html.append(content);
        }

        return html;
    }

    /**
     * 下载
     *
     * @param id
     * @param request
     * @param response
     */
    @GetMapping(value = "/download")
    @RequiresPermissions("contract#purchaseContractHead:download")
    public void download(@RequestParam(name = "id", required = true) String id, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Renders the same HTML as the preview, so both the dictionary cleaning and the
        // empty-clause check also apply to downloads.
        String html = getHtmlById(id).toString();

        // The head is read again for the watermark flag and for the number and version that form
        // the file name.
        PurchaseContractHeadHis contractBuyHead = purchaseContractHeadHisService.getById(id);
        String waterMark = contractBuyHead.getWaterMark();
        // Any watermark value other than null or "0" turns the watermark on.
        boolean hasWaterMark = waterMark != null && !"0".equals(waterMark);

        // Writes the PDF under uploadpath with the file name contractNumber_contractVersion,
        // adding a fixed watermark text when hasWaterMark is true, and returns the file path.
        String path = PdfUtil.htmlToPdf(uploadpath, html.toString(),
                contractBuyHead.getContractNumber() + "_" + contractBuyHead.getContractVersion(),
                hasWaterMark, "样例科技出品", null);

        InputStream inputStream = null;
        ServletOutputStream stream = null;
        try {
            File file = new File(path);
            // If the file is missing, nothing is written and the response is left empty, with no
            // error status.
            if (file.exists()) {
                // The UTF-8 bytes of the name are reinterpreted as ISO-8859-1 so the header
                // carries the raw UTF-8 bytes of Chinese file names.
                response.addHeader("Content-Disposition", "attachment;fileName=" + new String(file.getName().getBytes("UTF-8"), "iso-8859-1"));
                inputStream = new BufferedInputStream(new FileInputStream(file));
                stream = response.getOutputStream();
                byte[] buf = new byte[1024];
                int len;
                // Copies the file in 1024-byte chunks until read reports end of stream.
                while ((len = inputStream.read(buf)) > 0) {
                    stream.write(buf, 0, len);
                }
                stream.flush();
            }
        } catch (Exception e) {
            // Copy failures are only logged, so the client may get a truncated file rather than an
            // error.
            log.error("文件下载失败" + e.getMessage());
        } finally {
            // Each stream is closed in its own try so that a failure closing the file does not
            // leave the servlet stream open.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    log.error("printStackTrace:", e);
                }
            }

            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    log.error("printStackTrace:", e);
                }
            }
        }
    }


    /**
     * 通过采购合同历史头id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过采购合同历史头id查询采购合同历史行", notes = "通过采购合同历史头id查询采购合同历史行")
    @GetMapping(value = "/queryPurchaseContractItemHisByMainId")
    @RequiresPermissions("contract#purchaseContractHead:list")
    public Result<?> queryPurchaseContractItemHisListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the item rows of one history head without the head itself.
        List<PurchaseContractItemHis> purchaseContractItemHisList = purchaseContractItemHisService.selectByMainId(id);
        return Result.ok(purchaseContractItemHisList);
    }

    /**
     * 通过采购合同历史头id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过采购合同历史头id查询采购合同条款历史行", notes = "通过采购合同历史头id查询采购合同条款历史行")
    @GetMapping(value = "/queryPurchaseContractContentItemHisByMainId")
    @RequiresPermissions("contract#purchaseContractHead:list")
    public Result<?> queryPurchaseContractContentItemHisListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the clause rows of one history head, the same rows getHtmlById renders.
        List<PurchaseContractContentItemHis> purchaseContractContentItemHisList = purchaseContractContentItemHisService.selectByMainId(id);
        return Result.ok(purchaseContractContentItemHisList);
    }

    /**
     * 通过列表页页签数量查询
     *
     * @param purchaseContractHeadHis
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("contract#purchaseContractHead:list")
    public Result<?> queryTabsCount(PurchaseContractHeadHis purchaseContractHeadHis, HttpServletRequest req) {
        // Builds the list-page tab counts: an "all" total first, then one entry per dictionary
        // value.
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseContractHeadHis> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHeadHis, req.getParameterMap());
        // Groups by contract_type and puts each group size into the participateQuantity field of
        // the entity.
        queryWrapper.select("contract_type", "count(0) as participate_quantity");
        queryWrapper.groupBy("contract_type");
        List<PurchaseContractHeadHis> list = this.service.list(queryWrapper);
        // The GROUP BY makes each contract type appear once, so toMap does not meet duplicate
        // keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseContractHeadHis::getContractType, PurchaseContractHeadHis::getParticipateQuantity));
        Integer all = 0;
        Set<Map.Entry<String, Integer>> entries = countMap.entrySet();
        for (Map.Entry<String, Integer> entry : entries) {
            // The "all" count is the sum of the grouped counts; for groups of 4 and 6 it is 10.
            all += entry.getValue();
        }
        // A null filter value on the "all" tab means no contractType restriction.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "contractType", null, all));
        // Tab labels come from the srmReviewStatus dictionary of the current tenant, and each
        // dictionary value is matched against the grouped contract_type keys.
        List<DictDTO> srmReviewStatus = invokeBaseRpcService.queryDictItemsByCode("srmReviewStatus", TenantContext.getTenant());
        for (DictDTO status : srmReviewStatus) {
            // Dictionary values with no matching rows get a count of 0, so every tab is always
            // shown.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "contractType", status.getValue(), total));
        }
        return Result.ok(result);
    }


}
