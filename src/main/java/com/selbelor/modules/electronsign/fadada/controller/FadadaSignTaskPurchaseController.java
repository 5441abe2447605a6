/*
 * Serves the purchase-side signing-task screens over REST: list, count, create, edit, delete,
 * send, sign, refresh, return, cancel and download. Write handlers copy the posted VO onto a fresh
 * FadadaSignTaskPurchase entity and hand it, with its child lists, to
 * FadadaSignTaskPurchaseService. Read handlers build a VO from the head record plus its actor and
 * attachment rows fetched by head id, sorting actors by owning side and attachments by receive
 * status. Queries built here are scoped to TenantContext's current tenant through the els_account
 * column. uploadFileFadada depends on order: it saves the VO through edit before uploading the
 * attachments.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.ecloud.ECloudS3Service;
import com.selbelor.modules.electronsign.fadada.dto.SypmAutoTaskByIdDTO;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignTaskPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaTaskActorPurchaseService;
import com.selbelor.modules.electronsign.fadada.vo.FadadaSignTaskPurchaseVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 法大大签署任务（采购）
 */
@Api(tags = "法大大签署任务（采购）")
@RestController
@RequestMapping("/electronsign/fadada/fadadaSignTaskPurchase")
public class FadadaSignTaskPurchaseController extends BaseController<FadadaSignTaskPurchase, FadadaSignTaskPurchaseService> {
    private static final Logger log = LoggerFactory.getLogger(FadadaSignTaskPurchaseController.class);

    /**
     * Head-record service used by most handlers; queryTabsCount reads through the service field
     * inherited from BaseController instead.
     */
    @Autowired
    private FadadaSignTaskPurchaseService fadadaSignTaskPurchaseService;

    /**
     * Reads actor rows belonging to a head record through selectByMainId.
     */
    @Autowired
    private FadadaTaskActorPurchaseService fadadaTaskActorPurchaseService;

    /**
     * Reads attachment rows by head id, pages them in listSignFile and performs the upload step of
     * uploadFileFadada.
     */
    @Autowired
    private FadadaSignAttachmenPurchaseService fadadaSignAttachmenPurchaseService;

    /**
     * Used only to fetch the fadadaSignTaskStatus dictionary that defines the status tabs in
     * queryTabsCount.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Object-storage client; queryById uses it to turn a stored signed-file key into a presigned
     * access URL.
     */
    @Resource
    private ECloudS3Service eCloudS3Service;

    /**
     * 分页列表查询
     *
     * @param fadadaSignTaskPurchase
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:list")
    public Result<?> queryPageList(FadadaSignTaskPurchase fadadaSignTaskPurchase,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the populated fields of the bound entity and the raw request
        // parameters into WHERE conditions. The tenant condition is appended afterwards, so every
        // page is limited to the caller's tenant whatever filters were sent.
        QueryWrapper<FadadaSignTaskPurchase> queryWrapper = QueryGenerator.initQueryWrapper(fadadaSignTaskPurchase, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // pageNo counts from 1; with the defaults pageNo=1 and pageSize=10 the first ten matching
        // rows come back.
        Page<FadadaSignTaskPurchase> page = new Page<>(pageNo, pageSize);
        IPage<FadadaSignTaskPurchase> pageList = fadadaSignTaskPurchaseService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param fadadaSignTaskPurchasePage
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage, HttpServletRequest request) {
        FadadaSignTaskPurchase fadadaSignTaskPurchase = new FadadaSignTaskPurchase();
        // Copies same-named bean properties from the VO onto a new entity; the child lists travel
        // separately as arguments to saveMain.
        BeanUtils.copyProperties(fadadaSignTaskPurchasePage, fadadaSignTaskPurchase);
        // saveMain receives the purchase actors, the attachments, the returned ("back")
        // attachments and the raw request; the sale-side actor list on the VO is not passed here.
        fadadaSignTaskPurchaseService.saveMain(fadadaSignTaskPurchase, fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList(),
                fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseList(), fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseBackList(), request);
        // Returns the same entity instance given to saveMain rather than a reloaded row, so it
        // shows whatever fields the service set on it.
        return Result.ok(fadadaSignTaskPurchase);
    }

    /**
     * 编辑
     *
     * @param fadadaSignTaskPurchasePage
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:edit")
    public Result<?> edit(@RequestBody FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage) {
        FadadaSignTaskPurchase fadadaSignTaskPurchase = new FadadaSignTaskPurchase();
        BeanUtils.copyProperties(fadadaSignTaskPurchasePage, fadadaSignTaskPurchase);
        // Unlike add, updateMain also receives the sale-side actor list, so an edit can write
        // actors for both sides in one call.
        fadadaSignTaskPurchaseService.updateMain(fadadaSignTaskPurchase, fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList(),fadadaSignTaskPurchasePage.getFadadaTaskActorSaleList(),
                fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseList(),fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseBackList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removing the head and any child rows happens inside deleteMain; this handler only
        // forwards the id.
        fadadaSignTaskPurchaseService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is comma-separated: "a,b,c" becomes ["a","b","c"]. String.split drops trailing empty
        // segments, so "a,b," gives ["a","b"], but "a,,b" keeps an empty string in the middle.
        // Arrays.asList returns a fixed-size list.
        this.fadadaSignTaskPurchaseService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryByIdOnline")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:queryById")
    public Result<?> queryByIdOnline(@RequestParam(name = "id") String id) {
        // Looks the head up by id and current tenant together, so an id from another tenant does
        // not match.
        FadadaSignTaskPurchase fadadaSignTaskPurchase = fadadaSignTaskPurchaseService.getOne(new QueryWrapper<FadadaSignTaskPurchase>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));

        FadadaSignTaskPurchaseVO fadadaSignTaskPurchaseVO = new FadadaSignTaskPurchaseVO();
        BeanUtils.copyProperties(fadadaSignTaskPurchase, fadadaSignTaskPurchaseVO);
        //查询 法大大签署人(采购)
        List<FadadaTaskActorPurchase> fadadaTaskActorList = fadadaTaskActorPurchaseService.selectByMainId(id);
        // When there are no actors, neither actor list on the VO is set and both keep whatever
        // copyProperties left in them.
        if (!CollectionUtils.isEmpty(fadadaTaskActorList)) {
            List<FadadaTaskActorPurchase> fadadaTaskActorSaleList = new ArrayList<>();
            List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList = new ArrayList<>();
            for (FadadaTaskActorPurchase entity : fadadaTaskActorList) {
                // Only an exact "purchase" owning goes to the purchase list; any other value, null
                // included, goes to the sale list. queryById splits the other way, testing for
                // "sale", so an actor with null owning shows as sale here but as purchase there.
                if ("purchase".equals(entity.getOwning())) {
                    fadadaTaskActorPurchaseList.add(entity);
                } else {
                    fadadaTaskActorSaleList.add(entity);
                }
            }
            fadadaSignTaskPurchaseVO.setFadadaTaskActorPurchaseList(fadadaTaskActorPurchaseList);
            fadadaSignTaskPurchaseVO.setFadadaTaskActorSaleList(fadadaTaskActorSaleList);
        }

        //查询 法大大签署文件(采购)
        List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList = fadadaSignAttachmenPurchaseService.selectByMainId(id);
        // Attachments are returned as one list, with no split by receive status and no presigned
        // URLs, unlike queryById.
        fadadaSignTaskPurchaseVO.setFadadaSignAttachmenPurchaseList(fadadaSignAttachmenPurchaseList);

        return Result.ok(fadadaSignTaskPurchaseVO);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Same tenant-scoped head lookup as queryByIdOnline.
        FadadaSignTaskPurchase fadadaSignTaskPurchase = fadadaSignTaskPurchaseService.getOne(new QueryWrapper<FadadaSignTaskPurchase>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));

        FadadaSignTaskPurchaseVO fadadaSignTaskPurchaseVO = new FadadaSignTaskPurchaseVO();
        BeanUtils.copyProperties(fadadaSignTaskPurchase, fadadaSignTaskPurchaseVO);
        //查询 法大大签署人，按销售/采购分开
        List<FadadaTaskActorPurchase> ActorPurchaseList = fadadaTaskActorPurchaseService.selectByMainId(id);
        List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList = new ArrayList<>();
        List<FadadaTaskActorPurchase> fadadaTaskActorSaleList = new ArrayList<>();
        // Both actor lists are always set on the VO, possibly empty, because they are assigned
        // after the loop regardless of how many actors were found.
        for (FadadaTaskActorPurchase entity : ActorPurchaseList) {
            // Exact "sale" goes to the sale list; everything else, including null or "purchase",
            // counts as purchase.
            if ("sale".equals(entity.getOwning())) {
                fadadaTaskActorSaleList.add(entity);
            } else {
                fadadaTaskActorPurchaseList.add(entity);
            }
        }
        fadadaSignTaskPurchaseVO.setFadadaTaskActorSaleList(fadadaTaskActorSaleList);
        fadadaSignTaskPurchaseVO.setFadadaTaskActorPurchaseList(fadadaTaskActorPurchaseList);


        //查询 法大大签署文件(采购)，按是否回传分开
        List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList = fadadaSignAttachmenPurchaseService.selectByMainId(id);
        // With no attachments, neither attachment list on the VO is set.
        if (!CollectionUtils.isEmpty(fadadaSignAttachmenPurchaseList)) {
            List<FadadaSignAttachmenPurchase> attachmenPurchases = new ArrayList<>();
            List<FadadaSignAttachmenPurchase> backAttachmenPurchases = new ArrayList<>();
            for (FadadaSignAttachmenPurchase entity : fadadaSignAttachmenPurchaseList) {
                // A presigned URL is generated only when a signed-file key exists and
                // existSignFile is exactly "1"; the link is stored on the entity's
                // signedEosGrantUrl, so clients read the file through it rather than through the
                // raw key.
                if (entity.getSignedEosUrl() != null && "1".equals(entity.getExistSignFile())) {
                    URL url = eCloudS3Service.generatePresignedUrl(entity.getSignedEosUrl());
                    entity.setSignedEosGrantUrl(url.toString());
                }

                // receiveStatus "1" marks a file received back and places it in the back list;
                // null, "", "0" or any other value places it in the main list. listSignFile
                // filters on the same values.
                if ("1".equals(entity.getReceiveStatus())) {
                    backAttachmenPurchases.add(entity);
                } else {
                    attachmenPurchases.add(entity);
                }
            }
            fadadaSignTaskPurchaseVO.setFadadaSignAttachmenPurchaseList(attachmenPurchases);
            fadadaSignTaskPurchaseVO.setFadadaSignAttachmenPurchaseBackList(backAttachmenPurchases);
        }
        return Result.ok(fadadaSignTaskPurchaseVO);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过法大大签署任务（采购）id查询法大大签署人(采购)", notes = "通过法大大签署任务（采购）id查询法大大签署人(采购)")
    @GetMapping(value = "/queryFadadaTaskActorPurchaseByMainId")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:list")
    public Result<?> queryFadadaTaskActorPurchaseListByMainId(@RequestParam(name = "id") String id) {
        // Returns the raw actor rows for the head id, with no owning-side split and no tenant
        // condition added here.
        List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList = fadadaTaskActorPurchaseService.selectByMainId(id);
        return Result.ok(fadadaTaskActorPurchaseList);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过法大大签署任务（采购）id查询法大大签署文件（采购）", notes = "通过法大大签署任务（采购）id查询法大大签署文件（采购）")
    @GetMapping(value = "/queryFadadaSignAttachmenPurchaseByMainId")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:list")
    public Result<?> queryFadadaSignAttachmenPurchaseListByMainId(@RequestParam(name = "id") String id) {
        // Returns the raw attachment rows for the head id, unsplit and without presigned URLs.
        List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList = fadadaSignAttachmenPurchaseService.selectByMainId(id);
        return Result.ok(fadadaSignAttachmenPurchaseList);
    }

    /**
     * 获取tab的选中状态的合同数量
     *
     * @param fadadaSignTaskPurchase
     * @param req
     * @return
     */
    @GetMapping("/counts")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:list")
    public Result<?> queryTabsCount(FadadaSignTaskPurchase fadadaSignTaskPurchase,
                                    HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // The same filters as the page list apply, so the tab counts match what the list would
        // show for the same parameters.
        QueryWrapper<FadadaSignTaskPurchase> queryWrapper = QueryGenerator.initQueryWrapper(fadadaSignTaskPurchase, req.getParameterMap());
        // count(0) is aliased participateQuantity so each grouped row maps back onto the entity's
        // participateQuantity property, one row per sign_task_status.
        queryWrapper.select("sign_task_status", "count(0) as participateQuantity");
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.groupBy("sign_task_status");

        List<FadadaSignTaskPurchase> list = this.service.list(queryWrapper);
        // GROUP BY guarantees one row per status, so toMap meets no duplicate keys. Example: rows
        // ("1",3) and ("2",5) give {"1"=3, "2"=5}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(FadadaSignTaskPurchase::getSignTaskStatus, FadadaSignTaskPurchase::getParticipateQuantity));
        // The "all" total sums every group, including statuses missing from the dictionary; with
        // {"1"=3, "2"=5} it is 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The first tab entry carries the grand total and a null status value, unlike the
        // per-status entries that follow.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "signTaskStatus", null, all));

        // One tab per dictionary item, in the order the dictionary returns them, labelled with the
        // translated text and falling back to the item's plain text.
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("fadadaSignTaskStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A dictionary status with no matching rows gets 0 instead of null; with {"1"=3} and
            // dictionary values "1","2" the tabs read 3 and 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "signTaskStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }


    /**
     * 上传法大大文件
     * @param fadadaSignTaskPurchasePage
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）", value = "文件上传法大大")
    @ApiOperation(value = "文件上传法大大", notes = "文件上传法大大")
    @PostMapping(value = "/uploadFile")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:uploadFile")
    public Result<?> uploadFileFadada(@RequestBody FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage) {
        // The VO is saved through edit first, so the upload works on persisted head and child
        // data; edit's Result is discarded.
        edit(fadadaSignTaskPurchasePage);
        // The whole VO goes to the attachment service, and its returned attachment list becomes
        // the response body.
        List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList = fadadaSignAttachmenPurchaseService.uploadFileFadada(fadadaSignTaskPurchasePage);
        return Result.ok(fadadaSignAttachmenPurchaseList);
    }

    /**
     * 发送
     *
     * @param fadadaSignTaskPurchasePage
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）", value = "发送")
    @ApiOperation(value = "发送", notes = "发送")
    @PostMapping(value = "/send")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:send")
    public Result<?> send(@RequestBody FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage) {
        FadadaSignTaskPurchase fadadaSignTaskPurchase = new FadadaSignTaskPurchase();
        // Same VO-to-entity copy as add and edit.
        BeanUtils.copyProperties(fadadaSignTaskPurchasePage, fadadaSignTaskPurchase);
        // Only the purchase actors and the main attachment list are forwarded; the sale actors and
        // back attachments on the VO are not.
        fadadaSignTaskPurchaseService.send(fadadaSignTaskPurchase, fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList(),
                fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseList());
        return commonSuccessResult(3);
    }

    /**
     * 发送
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）", value = "发送")
    @ApiOperation(value = "发送", notes = "发送")
    @GetMapping(value = "/listSend")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:send")
    public Result<?> listSend(@RequestParam(name = "id") String id) {
        // Sends an already stored task identified only by id, without a request body.
        fadadaSignTaskPurchaseService.listSend(id);
        return commonSuccessResult(3);
    }

    /**
     *业务单据退回
     * @param id
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）", value = "业务单据退回")
    @ApiOperation(value = "业务单据退回", notes = "业务单据退回")
    @GetMapping(value = "/voucherSendBackFlag")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:voucherSendBackFlag")
    public Result<?> voucherSendBackFlag(@RequestParam(name = "id") String id) {
        // Forwards only the id; how the business-document return flag is set is decided in the
        // service.
        fadadaSignTaskPurchaseService.voucherSendBackFlag(id);
        return commonSuccessResult(3);
    }

    /**
     * 获取签署文件附件
     *
     * @param headId
     * @param firstSeal 首次盖章标记：sale/purchase
     * @param pageNo
     * @param pageSize
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "获取签署文件附件")
    @GetMapping(value = "/listSignFile")
    public Result<?> listSignFile(@RequestParam(name = "headId") String headId,
                                  @RequestParam(name = "firstSeal") String firstSeal,
                                  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // The head is loaded by id alone to read onlineSealed for the branch below.
        FadadaSignTaskPurchase signTaskPurchase = fadadaSignTaskPurchaseService.getById(headId);
        QueryWrapper<FadadaSignAttachmenPurchase> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("head_id", headId);
        // Only uploaded files of sign type "doc" that already have a file_id are candidates.
        queryWrapper.eq("is_uploaded", "1");
        queryWrapper.eq("sign_type", "doc");
        queryWrapper.isNotNull("file_id");
        // firstSeal "sale" with onlineSealed other than "1" lists only files received back
        // (receive_status "1"). Every other case lists files not received back. Example:
        // firstSeal="purchase" always takes the else branch, and so does firstSeal="sale" with
        // onlineSealed="1".
        if ("sale".equals(firstSeal) && !"1".equals(signTaskPurchase.getOnlineSealed())) {
            queryWrapper.eq("receive_status", "1");
        } else {
            // and() wraps the three OR terms in parentheses, giving "... AND (receive_status IS
            // NULL OR receive_status = '' OR receive_status = '0')"; without it the ORs would
            // bypass the tenant and head conditions.
            queryWrapper.and(condition -> {
                condition.isNull("receive_status").or()
                        .eq("receive_status", "").or()
                        .eq("receive_status", "0");
            });
        }
        // Same 1-based paging as queryPageList, defaulting to ten rows.
        Page<FadadaSignAttachmenPurchase> page = new Page<>(pageNo, pageSize);
        IPage<FadadaSignAttachmenPurchase> pageList = fadadaSignAttachmenPurchaseService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Starts signing by passing the whole VO to the service, with no entity copy here, unlike
     * send.
     */
    @AutoLog(busModule = "法大大签署任务（采购）", value = "发起签署")
    @ApiOperation(value = "发起签署", notes = "发起签署")
    @PostMapping(value = "/signHandle")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:signHandle")
    public Result<?> signHandle(@RequestBody FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage) {
        fadadaSignTaskPurchaseService.signHandle(fadadaSignTaskPurchasePage);
        return commonSuccessResult(3);
    }

    /**
     * 刷新签署流程状态
     */
    @ApiOperation(value = "刷新签署流程状态", notes = "刷新签署流程状态")
    @GetMapping(value = "/refresh")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:refresh")
    public Result<?> refresh(@RequestParam(name = "id") String id) {
        // Status is re-read inside the service; the response carries no data.
        fadadaSignTaskPurchaseService.refresh(id);
        return Result.ok();
    }

    /**
     * 签署文件退回
     *
     * @param sendBackReson
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）", value = "签署文件退回")
    @ApiOperation(value = "签署文件退回", notes = "签署文件退回")
    @GetMapping(value = "/sendback")
    @RequiresPermissions("fadada#fadadaSignTaskSale:sendback")
    public Result<?> back(@RequestParam(name = "id") String id, @RequestParam(name = "sendBackReson") String sendBackReson) {
        // The return reason is required and passed through unchanged with the task id.
        fadadaSignTaskPurchaseService.back(id, sendBackReson);
        return commonSuccessResult(3);
    }

    /**
     * 签署文件下载
     *
     * @param busNumber
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）", value = "签署文件下载")
    @ApiOperation(value = "签署文件下载", notes = "签署文件下载")
    @GetMapping(value = "/signFileDownload")
    @RequiresPermissions("fadada#fadadaSignTaskSale:signFileDownload")
    public Result<?> signFileDownload(@RequestParam(name = "busNumber", required = false) String busNumber,
                                      @RequestParam(name = "taskId", required = false) String taskId) {
        // isAllEmpty is true only when both values are null or ""; busNumber="" with taskId="T1"
        // passes, since one identifier is enough.
        if (StringUtils.isAllEmpty(busNumber, taskId)) {
            throw new ELSBootException("busNumber 和 taskId 不能同时为空！");
        }
        // The service decides which of the two identifiers to use and returns the download data.
        return Result.ok(fadadaSignTaskPurchaseService.signFileDownload(busNumber, taskId));
    }

    /**
     * 归档文档下载
     *
     * @param id
     * @return
     */
    @GetMapping(value = "/downloadArchiveByRelationId")
    @AutoLog(busModule = "法大大合同流程", value = "下载归档文档")
    @ApiOperation(value = "下载归档文档", notes = "下载归档文档")
    @RequiresPermissions("fadada#fadadaSignTaskSale:signFileDownload")
    public Result<?> downloadArchiveByRelationId(@RequestParam(name = "id") String id, @RequestParam(name = "busType") String busType) {
        // Finds the signing task linked to a business document by tenant, business id and business
        // type.
        QueryWrapper<FadadaSignTaskPurchase> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("bus_id", id);
        queryWrapper.eq("bus_type", busType);
        // getOne expects at most one match for this combination.
        FadadaSignTaskPurchase signTaskPurchase = fadadaSignTaskPurchaseService.getOne(queryWrapper);
        if (signTaskPurchase != null) {
            // The found task's own id is passed in the busNumber position with taskId null, so the
            // download resolves by that first argument.
            return Result.ok(fadadaSignTaskPurchaseService.signFileDownload(signTaskPurchase.getId(), null));
        }
        // Thrown when no task is linked to the given business id and type, so the caller gets an
        // error instead of an empty result.
        throw new ELSBootException("无归档文档下载");
    }


    /**
     * 流程撤销
     *
     * @return
     */
    @ApiOperation(value = "流程撤销", notes = "流程撤销")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:cancel")
    public Result<?> cancel(@RequestParam(name = "id") String id, @RequestParam(name = "reason") String reason) {
        // Both the id and a reason are required; the response carries no data.
        fadadaSignTaskPurchaseService.cancel(id,reason);
        return Result.ok();
    }

    /**
     * 签署任务自动化推送
     *
     * @param dto
     * @return
     */
    @ApiOperation(value = "签署任务自动化推送", notes = "签署任务自动化推送")
    @PostMapping(value = "/autoTaskById")
    @RequiresPermissions("fadada#fadadaSignTaskPurchase:autoTaskById")
    public Result<?> autoTaskById(@RequestBody SypmAutoTaskByIdDTO dto) {
        // The whole DTO goes to the service, and the response carries no data.
        fadadaSignTaskPurchaseService.autoTaskById(dto);
        return Result.ok();
    }
}
