/*
 * Serves the REST endpoints for contract heads and their item lines. There is a paged head list, a
 * material-level list paged by hand, and add, edit, delete and lookup calls that hand the head
 * together with its item list to ContractHeadService. Both list endpoints first call getUpOrgCode,
 * which starts from the login user's company code and walks up the organization tree through the
 * RPC service. They then restrict their rows to the org ids collected on that walk. Edit and
 * delete answer with commonSuccessResult from BaseController, while the other endpoints wrap their
 * data in Result.ok.
 */
package com.selbelor.modules.demand.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.demand.entity.ContractHead;
import com.selbelor.modules.demand.entity.ContractItem;
import com.selbelor.modules.demand.rpc.PurchaseOrganizationInfoLocalRpcService;
import com.selbelor.modules.demand.service.ContractHeadService;
import com.selbelor.modules.demand.service.ContractItemService;
import com.selbelor.modules.demand.vo.ContractHeadVO;
import com.selbelor.modules.demand.vo.ContractItemVO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 合同单头表
 */
@RestController
@RequestMapping("/demo/contractHead")
@Api(tags="合同单头表")
public class ContractHeadController extends BaseController<ContractHead, ContractHeadService> {

    private static final Logger log = LoggerFactory.getLogger(ContractHeadController.class);

    @Autowired
    private ContractHeadService contractHeadService;

    @Autowired
    private ContractItemService contractItemService;

    /**
     * Resolves one organization id to its PurchaseOrganizationInfoDTO; getUpOrgCode makes one call
     * per level of the org chain.
     */
    @Resource
    private PurchaseOrganizationInfoLocalRpcService purchaseOrganizationInfoLocalRpcService;

    /**
     * 分页列表查询
     *
     * @param contractHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ContractHead contractHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The raw parameter map is read once and used twice: for the generic conditions built from
        // the entity and request, and for the isAgreement flag.
        Map<String, String[]> parameterMap = req.getParameterMap();
        QueryWrapper<ContractHead> queryWrapper = QueryGenerator.initQueryWrapper(contractHead, parameterMap);
        // Only the first isAgreement value counts, and only the exact string "true" adds the fbk6
        // = "1" condition; "TRUE" or "1" add nothing.
        if (parameterMap.containsKey("isAgreement") &&
                (parameterMap.get("isAgreement")).length > 0 &&
                "true".equals((parameterMap.get("isAgreement"))[0])) {
            queryWrapper.eq("fbk6", "1");
        }
        // The list gets the company's own org id and then each superior in turn. If the company
        // code is blank the list stays empty, no fbk4 condition is added, and heads of every org
        // are returned.
        List<String> orgCodeList = new ArrayList<>();
        getUpOrgCode(SysUtil.getLoginUser().getCompanyCode(), orgCodeList);
        if (CollectionUtils.isNotEmpty(orgCodeList)) {
            queryWrapper.in("fbk4", orgCodeList);
        }
        // Paging is delegated to the service page call; pageNo and pageSize default to 1 and 10
        // when absent.
        Page<ContractHead> page = new Page<ContractHead>(pageNo, pageSize);
        IPage<ContractHead> pageList = contractHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 递归路径不断向上转
     *
     * @param orgId
     * @param orgCodeList
     */
    private void getUpOrgCode(String orgId, List<String> orgCodeList) {
        // A blank id ends the walk, and so does a blank superBusinessId. For example, company A
        // with superior B, where B has no superior, yields [A's id, B's id], nearest first.
        if (StringUtils.isBlank(orgId)) return;
        PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = purchaseOrganizationInfoLocalRpcService.selectById(orgId);
        // The id stored is the one on the returned DTO, not the orgId argument.
        orgCodeList.add(purchaseOrganizationInfoDTO.getId());
        String currOrgId = purchaseOrganizationInfoDTO.getSuperBusinessId();
        if (StringUtils.isNotBlank(currOrgId)) getUpOrgCode(currOrgId, orgCodeList);
    }

    /**
     * 物料维度列表查询
     * @param contractItemVO
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/materialList")
    public Result<?> queryListByMaterial(ContractItemVO contractItemVO,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // This Page object only carries pageNo and pageSize into the response; its total and
        // records are filled by hand below.
        IPage<ContractItemVO> pageList = new Page<>(pageNo, pageSize);
        Map<String, String[]> parameterMap = req.getParameterMap();
        // The request parameter contractNumber is mapped onto contractCode, using its first value
        // only.
        String[] contractNumbers = parameterMap.get("contractNumber");
        if (contractNumbers != null && contractNumbers.length > 0) {
            contractItemVO.setContractCode(contractNumbers[0]);
        }
        List<String> orgCodeList = new ArrayList<>();
        getUpOrgCode(SysUtil.getLoginUser().getCompanyCode(), orgCodeList);
        // Unlike queryPageList, the org list is set here even when it is empty.
        contractItemVO.setOrgList(orgCodeList);
        // The total is counted before the offset fields are set, so the count uses the same
        // filters as the page query without the paging values assigned below.
        Long allListNum = contractItemService.queryListByMaterialCount(contractItemVO);
        pageList.setTotal(allListNum);
        // The pageNo field receives a row offset rather than a page number. For example, pageNo 3
        // with pageSize 10 gives 20, and page 1 gives 0.
        contractItemVO.setPageNo(pageNo == 1 ? 0 : (pageNo - 1) * pageSize);
        contractItemVO.setPageSize(pageSize);
        List<ContractItemVO> contractItemVOList = contractItemService.queryListByMaterial(contractItemVO);
        pageList.setRecords(contractItemVOList);
        return Result.ok(pageList);
    }


    /**
     * 添加
     *
     * @param contractHeadPage
     * @return
     */
    @ApiOperation(value="合同单头表", notes="合同单头表")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody ContractHeadVO contractHeadPage) {
        ContractHead contractHead = new ContractHead();
        // Properties are copied by matching names; the item list travels separately as the second
        // argument of saveMain.
        BeanUtils.copyProperties(contractHeadPage, contractHead);
        contractHeadService.saveMain(contractHead, contractHeadPage.getContractItemList());
        // The response carries the same entity instance that was passed to saveMain.
        return Result.ok(contractHead);
    }

    /**
     * 编辑
     *
     * @param contractHeadPage
     * @return
     */
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody ContractHeadVO contractHeadPage) {
        ContractHead contractHead = new ContractHead();
        BeanUtils.copyProperties(contractHeadPage, contractHead);
        // The head and its item list are sent together to updateMain.
        contractHeadService.updateMain(contractHead, contractHeadPage.getContractItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @ApiOperation(value="删除", notes="删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        contractHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is a comma-separated string: "a,b" becomes [a, b]. Inner empty parts such as "a,,b"
        // stay as empty strings, while trailing empty parts are dropped by String.split.
        contractHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过id查找", notes="通过id查找")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        ContractHead contractHead = contractHeadService.getById(id);
        ContractHeadVO contractHeadVO = new ContractHeadVO();
        // The head is copied into the VO first, and its item lines are attached afterwards from a
        // separate query by head id.
        BeanUtils.copyProperties(contractHead, contractHeadVO);
        //物料信息查询
        List<ContractItem> contractItemList = contractItemService.selectByMainId(id);
        contractHeadVO.setContractItemList(contractItemList);
        return Result.ok(contractHeadVO);
    }

    /**
     * 通过主表id查询行
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过headId查找行", notes="通过headId查找行")
    @GetMapping(value = "/queryContractItemByMainId")
    public Result<?> queryContractItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the item entities for the head id, without loading the head.
        List<ContractItem> contractItemList = contractItemService.selectByMainId(id);
        return Result.ok(contractItemList);
    }

}
