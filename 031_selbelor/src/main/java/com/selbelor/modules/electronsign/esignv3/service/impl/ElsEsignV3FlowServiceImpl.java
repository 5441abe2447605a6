/*
 * Manages electronic-signing flow records for a tenant. A flow header is saved together with its
 * purchase-side and sale-side signers and attachments. The contract PDFs are uploaded to a remote
 * signing service, a signing flow is launched there, and the service's status callbacks are
 * applied back to the record. Caller data arrives as an ElsEsignV3VO, is copied into an
 * ElsEsignV3Flow entity for the header table, and its signers and attachments are stored as child
 * rows keyed by headId. The usual call order is saveMain/editMain, then uploadFile (records
 * fileId/filesId), then createFlowOneStep (records flowId), and finally callback and
 * handleArchiving, which locate the flow by that flowId.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.lang.Pair;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.config.EsignV3Properties;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLBusTypeEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.ClSignerStatusEmun;
import com.selbelor.modules.electronsign.enums.SrmSignatoryType;
import com.selbelor.modules.electronsign.esign.enumerate.EsignRoleTypeEnum;
import com.selbelor.modules.electronsign.esign.enumerate.EsignStatusEmun;
import com.selbelor.modules.electronsign.esign.enumerate.SignerVindicateStatusEnum;
import com.selbelor.modules.electronsign.esign.service.EsignOperationService;
import com.selbelor.modules.electronsign.esign.util.FileHelper;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.dto.FileDownloadRp;
import com.selbelor.modules.electronsign.esignv3.dto.FileQueryRp;
import com.selbelor.modules.electronsign.esignv3.dto.FileQueryRq;
import com.selbelor.modules.electronsign.esignv3.dto.FileRp;
import com.selbelor.modules.electronsign.esignv3.dto.FileRq;
import com.selbelor.modules.electronsign.esignv3.dto.KeyWordRp;
import com.selbelor.modules.electronsign.esignv3.dto.KeyWordRq;
import com.selbelor.modules.electronsign.esignv3.dto.LaunchRp;
import com.selbelor.modules.electronsign.esignv3.dto.LaunchRq;
import com.selbelor.modules.electronsign.esignv3.dto.PersonalRq;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Attachment;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Flow;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Signers;
import com.selbelor.modules.electronsign.esignv3.enums.EsignV3SignerTypeEnum;
import com.selbelor.modules.electronsign.esignv3.enums.FileUploadStatusEnum;
import com.selbelor.modules.electronsign.esignv3.mapper.ElsEsignV3FlowMapper;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3AttachmentService;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3FlowService;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3SignersService;
import com.selbelor.modules.electronsign.esignv3.vo.ElsEsignV3VO;
import com.selbelor.modules.electronsign.esignv3.vo.KeyWordVo;
import com.selbelor.modules.electronsign.util.ESignUtil;
import com.selbelor.modules.electronsign.util.IpassUtil;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.mapper.ElsEnterpriseInfoMapper;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.system.rpc.service.InvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 电子签新流程
 */
@Service
public class ElsEsignV3FlowServiceImpl extends BaseServiceImpl<ElsEsignV3FlowMapper, ElsEsignV3Flow> implements ElsEsignV3FlowService {

    private static final Logger log = LoggerFactory.getLogger(ElsEsignV3FlowServiceImpl.class);

    @Autowired
    private ElsEnterpriseInfoMapper elsEnterpriseInfoMapper;

    @Autowired
    private InvokeSupplierRpcService invokeSupplierRpcService;

    /**
     * Decides the onlineSealed flag for a new flow. It also pushes status changes (ADD, RETURN,
     * FINISH) to the business document identified by busType and relationId.
     */
    @Autowired
    private ESignUtil eSignUtil;

    @Autowired
    private EsignOperationService operationService;

    /**
     * Sends requests to the remote signing API, each by operation name. The
     * sendBaseAndChangeElsAccountRequest variant also receives a tenant account, which this class
     * takes from the flow's elsAccount.
     */
    @Autowired
    private IpassUtil ipassUtil;

    @Autowired
    private ElsEsignV3SignersService signersService;

    @Autowired
    private EsignV3Properties esignV3Properties;

    @Autowired
    private ElsEsignV3AttachmentService esignV3AttachmentService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Inserts the entity exactly as given, without the defaults, status values and child rows that
     * saveMain sets up.
     */
    @Override
    public void add(ElsEsignV3Flow elsEsignV3Flow){
        baseMapper.insert(elsEsignV3Flow);
    }

    @Override
    public void edit(ElsEsignV3Flow elsEsignV3Flow) {
        // A count of zero means no row matched the id. The assertion then fails with a
        // refresh-and-resubmit message instead of silently doing nothing.
        int count = baseMapper.updateById(elsEsignV3Flow);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id){
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList){
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * Creates a new flow header with initial statuses and defaults, then stores the child signer
     * and attachment rows under the generated id. The id is written back into the VO so callers
     * such as multipleSave and editMain can return or reuse it.
     */
    @Override
    public void saveMain(ElsEsignV3VO flow){
        flow.setCreateTime(new Date());
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        flow.setCreateBy(currentUser);
        flow.setElsAccount(TenantContext.getTenant());
        // Purchase and supplier names are filled from lookups keyed by the current tenant, and
        // only when the caller left them blank. If a lookup returns null, the name stays blank.
        if(StringUtils.isBlank(flow.getPurchaseName())){
            ElsEnterpriseInfo enterpriseInfo = elsEnterpriseInfoMapper.getByElsAccount(TenantContext.getTenant());
            if(enterpriseInfo != null){
                flow.setPurchaseName(enterpriseInfo.getName());
            }
        }
        if(StringUtils.isBlank(flow.getSupplierName())){
            SupplierMasterDataDTO supplierMasterDataDTO = invokeSupplierRpcService.getToELsAccount(TenantContext.getTenant());
            if(supplierMasterDataDTO != null){
                flow.setSupplierName(supplierMasterDataDTO.getSupplierName());
            }
        }
        // Every new flow starts with overall status "0", no signers set on either side and signer
        // maintenance NO_MAINTENANCE. editMain, send and saleSend later move these values forward.
        flow.setEsignStatus("0");
        flow.setPurchaseEsignStatus(ClSignerStatusEmun.NO_SIGNERS_SET.getValue());
        flow.setSaleEsignStatus(ClSignerStatusEmun.NO_SIGNERS_SET.getValue());
        flow.setBusAccount(sysUser.getElsAccount());
        flow.setSignerVindicateStatus(SignerVindicateStatusEnum.NO_MAINTENANCE.getValue());
        // onlineSealed depends on the business type and the counterparty account. When it is "1"
        // the sale side seals first, otherwise the purchase side does. buildSigners uses firstSeal
        // to order the signers.
        flow.setOnlineSealed(eSignUtil.getOnlineSealed(flow.getBusType(), flow.getToElsAccount()));
        flow.setFirstSeal("1".equals(flow.getOnlineSealed()) ? EsignRoleTypeEnum.SALE.getCode() : EsignRoleTypeEnum.PURCHASE.getCode());
        // Blank notice type, auto-archiving and auto-initiate all default to "1". With these
        // defaults callback archives a finished flow automatically, and createFlowOneStep marks
        // the flow initiated and sets autoStart.
        if (StrUtil.isBlank(flow.getNoticeType())){
            flow.setNoticeType("1");
        }
        if (StrUtil.isBlank(flow.getAutoArchiving())){
            flow.setAutoArchiving("1");
        }
        if (StrUtil.isBlank(flow.getAutoInitiate())){
            flow.setAutoInitiate("1");
        }
        //状态处理
        eSignUtil.handleBusType(flow.getBusType(),flow.getRelationId(),flow.getEsignStatus(), CLBusTypeEnum.ADD,"esignV3");
        //main-归档表转换 主表转换
        ElsEsignV3Flow db = BeanUtil.copyProperties(flow, ElsEsignV3Flow.class);
        baseMapper.insert(db);
        flow.setId(db.getId());
        if (CollUtil.isNotEmpty(flow.getPurchaseSignersList())){
            handleEditSigner(flow.getPurchaseSignersList(), EsignRoleTypeEnum.PURCHASE.getValue(), db.getId());
        }
        if (CollUtil.isNotEmpty(flow.getSaleSignersList())){
            handleEditSigner(flow.getSaleSignersList(), EsignRoleTypeEnum.SALE.getValue(), db.getId());
        }
        // Only purchase-side attachments are stored at creation. Sale-side attachments are stored
        // through editMain.
        if (CollUtil.isNotEmpty(flow.getPurchaseAttachments())){
            handleEditAttachment(flow.getPurchaseAttachments(),EsignRoleTypeEnum.PURCHASE.getValue(), db.getId());
        }
    }

    /**
     * Chooses which local files to upload. Sale attachments win if present, then purchase
     * attachments; each is fetched from its absolute path into a local file named by the
     * attachment id. With neither list present, a file is produced for the business document and
     * recorded as a new attachment row. The result pairs each attachment row with its file so
     * uploadFile can write the remote fileId back onto the row.
     */
    private List<Pair<ElsEsignV3Attachment,File>> getFile(ElsEsignV3VO esign,String cookie){
        if(CollUtil.isNotEmpty(esign.getSaleAttachments())){
            List<Pair<ElsEsignV3Attachment,File>> list = Lists.newArrayList();
            for (ElsEsignV3Attachment row:esign.getSaleAttachments()){
                File file = IpassUtil.getFileFromUrl(row.getAbsoluteFilePath(),row.getId());
                list.add(new Pair<>(row,file));
            }
            return list;
        }
        if(CollUtil.isNotEmpty(esign.getPurchaseAttachments())){
            List<Pair<ElsEsignV3Attachment,File>> list = Lists.newArrayList();
            for (ElsEsignV3Attachment row:esign.getPurchaseAttachments()){
                File file = IpassUtil.getFileFromUrl(row.getAbsoluteFilePath(),row.getId());
                list.add(new Pair<>(row,file));
            }
            return list;
        }
        // A missing business version defaults to "1". The request cookie is passed through for the
        // file-producing call.
        File file = operationService.getFileById(
                esign.getRelationId(),
                esign.getBusType(),
                esign.getBusNumber(),
                Optional.ofNullable(esign.getBusVersion()).orElse("1"),
                esign.getReportUrl(),
                esign.getToken(),
                cookie);
        // signType "1" is the value buildLaunchRq treats as a document to be sealed in a
        // multipleSign flow. Any other value makes it a plain attachment there.
        ElsEsignV3Attachment elsEsignV3Attachment = new ElsEsignV3Attachment();
        elsEsignV3Attachment.setBusinessType("esignV3");
        elsEsignV3Attachment.setAbsoluteFilePath(file.getAbsolutePath());
        elsEsignV3Attachment.setFileName(file.getName());
        elsEsignV3Attachment.setFilePath(file.getPath());
        // Both relationId and headId point at the flow id, so getMainById finds this row through
        // getByHeadId. The flow id must therefore already exist, which editMain in uploadFile
        // guarantees.
        elsEsignV3Attachment.setRelationId(esign.getId());
        elsEsignV3Attachment.setHeadId(esign.getId());
        elsEsignV3Attachment.setFileName(file.getName());
        elsEsignV3Attachment.setFileType("5");
        elsEsignV3Attachment.setSignType("1");
        elsEsignV3Attachment.setAccountType("0");
        elsEsignV3Attachment.setUploadTime(new Date());
        elsEsignV3Attachment.setUploadElsAccount(esign.getElsAccount());
        elsEsignV3Attachment.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
        // The file size is stored as the decimal string of the byte length, for example "204800".
        elsEsignV3Attachment.setFileSize(String.valueOf(file.length()));
        elsEsignV3Attachment.setCreateBy(esign.getCreateBy());
        elsEsignV3Attachment.setCreateById(esign.getCreateById());
        esignV3AttachmentService.save(elsEsignV3Attachment);
        return Arrays.asList(new Pair<>(elsEsignV3Attachment,file));
    }

    /**
     * Runs under one transaction, so a failed remote step or upload error rolls back the database
     * changes made here, including those made by editMain. editMain runs first so the header and
     * children are persisted and the id exists before getFile creates attachment rows.
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void uploadFile(ElsEsignV3VO esign, HttpServletRequest request, HttpServletResponse response) {
        editMain(esign);
        String cookie = request.getHeader("cookie");
        List<Pair<ElsEsignV3Attachment,File>> files = getFile(esign, cookie);
        for(Pair<ElsEsignV3Attachment,File> pair:files){
            File file = pair.getValue();
            //获取文件上传信息
            FileRq fileRq = new FileRq();
            // The remote service is first asked for an upload URL by declaring name, size, content
            // type and content MD5. The same MD5 and content type must accompany the streamed
            // bytes below.
            fileRq.setFileName(file.getName());
            fileRq.setFileSize(file.length());
            fileRq.setContentType("application/pdf");
            // 计算内容MD5
            byte[] bytes = IpassUtil.getFileMD5Bytes128(file);
            // The content MD5 is derived from the file's MD5 digest bytes, not from the file name
            // or path.
            String contentMD5 = IpassUtil.getFileContentMD5(bytes);
            fileRq.setContentMd5(contentMD5);
            FileRp fileRp = ipassUtil.sendRequest(fileRq,"e3-flow-get-file-url",FileRp.class);
            // filesId is overwritten for each file. After the loop it holds the id of the last
            // file processed, while each attachment row keeps its own fileId.
            esign.setFilesId(fileRp.getFileId());
            //流上传文件
            try {
                // Any failure while reading or streaming is rethrown as a business exception. Its
                // message is the translated upload-failed prefix followed by the original message.
                InputStream input = new FileInputStream(file);
                byte[] push = IoUtil.readBytes(input);
                FileHelper.streamUploadBytes(push,fileRp.getFileUploadUrl(),contentMD5,"application/pdf");
            }catch (Exception e){
                throw new ELSBootException(I18nUtil.translate("i18n_title_uploadError","文件上传失败：") + e.getMessage());
            }
            //查询文件状态
            FileQueryRq fileQuery = new FileQueryRq();
            fileQuery.setFileId(fileRp.getFileId());
            FileQueryRp fileQueryRp = ipassUtil.sendBaseRequest(fileQuery,"e3-flow-query-file-status",FileQueryRp.class);
            if (FileUploadStatusEnum.COMPLETED.getCode().equals(fileQueryRp.getFileStatus())){
                esign.setUploaded("1");
                esign.setFilesName(fileQueryRp.getFileName());
                this.updateById(BeanUtil.copyProperties(esign, ElsEsignV3Flow.class));
                ElsEsignV3Attachment attachment = pair.getKey();
                attachment.setFileId(fileRp.getFileId());
                attachment.setUploaded("1");
                esignV3AttachmentService.updateById(attachment);
            }
        }
    }

    /**
     * A non-blank id updates the existing flow, and a blank id delegates to saveMain. Each
     * supplied child list replaces its stored rows, and the status fields are adjusted according
     * to which lists were supplied in this request.
     */
    @Override
    public void editMain(ElsEsignV3VO esignVO){
        ElsEsignV3Flow db = BeanUtil.copyProperties(esignVO,ElsEsignV3Flow.class);
        //表id不为空则更新，否则新增
        if(StrUtil.isNotBlank(esignVO.getId())){
            if (CollUtil.isNotEmpty(esignVO.getPurchaseSignersList())){
                // Supplying purchase signers completes maintenance when the flow was only waiting
                // on the purchase side. It also resets the purchase status to "0", so a re-saved
                // flow returns to drafting for that side.
                handleEditSigner(esignVO.getPurchaseSignersList(),EsignRoleTypeEnum.PURCHASE.getValue(),db.getId());
                //签署人维护状态
                if (SignerVindicateStatusEnum.PURCHASE_NO_MAINTENANCE.getValue().equals(db.getSignerVindicateStatus())){
                    db.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
                }
                //待起草 重新保存
                db.setPurchaseEsignStatus("0");
            }
            if (CollUtil.isNotEmpty(esignVO.getSaleSignersList())){
                handleEditSigner(esignVO.getSaleSignersList(),EsignRoleTypeEnum.SALE.getValue(),db.getId());
                //待起草 重新保存
                db.setSaleEsignStatus("0");
            }
            if (CollUtil.isNotEmpty(esignVO.getPurchaseAttachments())){
                handleEditAttachment(esignVO.getPurchaseAttachments(),EsignRoleTypeEnum.PURCHASE.getValue(),db.getId());
            }
            // Receiving sale attachments is taken as a successful sign-file upload. When
            // onlineSealed is "0", the upload itself completes the sale side's signing.
            if (CollUtil.isNotEmpty(esignVO.getSaleAttachments())){
                handleEditAttachment(esignVO.getSaleAttachments(),EsignRoleTypeEnum.SALE.getValue(),db.getId());
                //如果是上传 则表示已上传成功
                db.setSignFileUploaded("1");
                //未在线盖章时，供方上传文件即视为供方签署完成
                if ("0".equals(db.getOnlineSealed())){
                    db.setSaleEsignStatus(ClSignerStatusEmun.SUCCESS.getValue());
                    //根据采购方是否已维护签署人设置维护状态
                    if (CollUtil.isNotEmpty(esignVO.getPurchaseSignersList())){
                        db.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
                    }else{
                        db.setSignerVindicateStatus(SignerVindicateStatusEnum.PURCHASE_NO_MAINTENANCE.getValue());
                    }
                }
            }
            this.updateById(db);
        }else{
            saveMain(esignVO);
        }
    }

    /**
     * Assembles the view object from the header and its child rows. Signers are split by roleType
     * and attachments by accountType into purchase and sale lists. Rows whose role value matches
     * neither side appear in neither list.
     */
    @Override
    public ElsEsignV3VO getMainById(String id) {
        ElsEsignV3VO vo = new ElsEsignV3VO();
        ElsEsignV3Flow db = this.getById(id);
        BeanUtil.copyProperties(db,vo);

        // 签署人
        List<ElsEsignV3Signers> signers = signersService.getByHeadId(id);
        if (CollUtil.isNotEmpty(signers)){
            vo.setPurchaseSignersList(signers.stream()
                    .filter(x -> EsignRoleTypeEnum.PURCHASE.getValue().equals(x.getRoleType()))
                    .collect(Collectors.toList()));
            vo.setSaleSignersList(signers.stream()
                    .filter(x -> EsignRoleTypeEnum.SALE.getValue().equals(x.getRoleType()))
                    .collect(Collectors.toList()));
        }
        // 附件
        List<ElsEsignV3Attachment> attachments = esignV3AttachmentService.getByHeadId(id);
        if (CollUtil.isNotEmpty(attachments)){
            vo.setPurchaseAttachments(attachments.stream()
                    .filter(x -> EsignRoleTypeEnum.PURCHASE.getValue().equals(x.getAccountType()))
                    .collect(Collectors.toList()));
            vo.setSaleAttachments(attachments.stream()
                    .filter(x -> EsignRoleTypeEnum.SALE.getValue().equals(x.getAccountType()))
                    .collect(Collectors.toList()));
        }
        return vo;
    }

    /**
     * A multipleSign flow is saved from the caller's data first. Any other type is reloaded from
     * the database, so only the caller's id is used. After the remote create call, the returned
     * flowId, launch "1", initiate (mirroring autoInitiate) and the UNFINISHED status are stored
     * together.
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void createFlowOneStep(ElsEsignV3VO flowVo) {
        if (flowVo.getBusType().equals("multipleSign")){
            this.editMain(flowVo);
        }else {
            flowVo = this.getMainById(flowVo.getId());
        }
        LaunchRq launchRq = buildLaunchRq(flowVo);
        LaunchRp res = ipassUtil.sendRequest(launchRq,"e3-flow-create",LaunchRp.class);
        flowVo.setFlowId(res.getSignFlowId());
        flowVo.setLaunch("1");
        if ("1".equals(flowVo.getAutoInitiate())){
            flowVo.setInitiate("1");
        }else {
            flowVo.setInitiate("0");
        }

        flowVo.setEsignStatus(EsignStatusEmun.UNFINISHED.getValue());
        this.updateById(flowVo);
    }

    /**
     * Marks the flow as waiting for the sale side to maintain signers and saves the header. It
     * then replaces whichever signer lists were supplied.
     */
    @Override
    public void send(ElsEsignV3VO esignVO) {
        ElsEsignV3Flow db = BeanUtil.copyProperties(esignVO,ElsEsignV3Flow.class);
        db.setSignerVindicateStatus(SignerVindicateStatusEnum.SALE_NO_MAINTENANCE.getValue());
        this.updateById(db);
        if (CollUtil.isNotEmpty(esignVO.getPurchaseSignersList())){
            handleEditSigner(esignVO.getPurchaseSignersList(),EsignRoleTypeEnum.PURCHASE.getValue(),db.getId());
            db.setPurchaseEsignStatus("0");
        }
        if (CollUtil.isNotEmpty(esignVO.getSaleSignersList())){
            handleEditSigner(esignVO.getSaleSignersList(),EsignRoleTypeEnum.SALE.getValue(),db.getId());
        }
    }

    /**
     * The sale side must supply its signers. Both side statuses drop back to "0" once purchase
     * signers are also present in the request; otherwise only the sale status does, and the flow
     * waits for purchase maintenance.
     */
    @Override
    public void saleSend(ElsEsignV3VO esignVO) {
        ElsEsignV3Flow db = BeanUtil.copyProperties(esignVO,ElsEsignV3Flow.class);
        Assert.isTrue(CollUtil.isNotEmpty(esignVO.getSaleSignersList()),I18nUtil.translate("i18n_field_RCLLDPWLVH_725bf198","供方未维护签署人信息"));
        handleEditSigner(esignVO.getSaleSignersList(),EsignRoleTypeEnum.SALE.getValue(),db.getId());
        //根据采购方是否已维护签署人设置维护状态
        if (CollUtil.isEmpty(esignVO.getPurchaseSignersList())){
            db.setSignerVindicateStatus(SignerVindicateStatusEnum.PURCHASE_NO_MAINTENANCE.getValue());
            db.setSaleEsignStatus("0");
        }else{
            db.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
            db.setPurchaseEsignStatus("0");
            db.setSaleEsignStatus("0");
        }
        this.updateById(db);
    }

    /**
     * Returns the flow to the business document. A revoked (UNDONE) flow can always be returned;
     * any other flow only if it was never launched. The business document is notified with RETURN
     * before sendBack is stored.
     */
    @Override
    public void sendBack(String id) {
        ElsEsignV3Flow flow = this.getById(id);
        Assert.notNull(flow, I18nUtil.translate("i18n_field_neLV_27784384","合同为空"));
        if(!EsignStatusEmun.UNDONE.getValue().equals(flow.getEsignStatus())){
            Assert.isTrue(!"1".equals(flow.getLaunch()), I18nUtil.translate("i18n_field_PWQLIhAWShYM_a3d2ed05","签署流程已发起，无法退回"));
        }
        eSignUtil.handleBusType(flow.getBusType(),flow.getRelationId(),null, CLBusTypeEnum.RETURN,"esignV3");
        flow.setSendBack("1");
        this.updateById(flow);
    }

    /**
     * Asks the remote service, under the given tenant account, where a keyword occurs in an
     * uploaded file. The answer is flattened to one entry per coordinate. For example, a found
     * keyword on two pages with one and two coordinates gives three entries; keywords not found
     * are skipped.
     */
    @Override
    public List<KeyWordVo> keyWordToAera(String filesId, String signWord, String elsAccount) {
        KeyWordRq keyWordRq = new KeyWordRq(filesId,signWord);
        KeyWordRp keyWordRp = ipassUtil
                .sendBaseAndChangeElsAccountRequest(keyWordRq,"e3-search-keyword-position",elsAccount,KeyWordRp.class);
        List<KeyWordVo> keyWordVos = Lists.newArrayList();
        if (CollUtil.isNotEmpty(keyWordRp.getKeywordPositions())){
            keyWordRp.getKeywordPositions().forEach(row -> {
                if (row.isSearchResult()){
                    row.getPositions().forEach(position -> {
                        position.getCoordinates().forEach(coordinate -> {
                            KeyWordVo keyWordVo = new KeyWordVo();
                            keyWordVo.setPage(position.getPageNum());
                            keyWordVo.setPositionX(coordinate.getPositionX());
                            keyWordVo.setPositionY(coordinate.getPositionY());
                            keyWordVos.add(keyWordVo);
                        });
                    });
                }
            });
        }
        // An empty result fails here with a not-found message, so callers always receive at least
        // one position.
        Assert.isTrue(CollUtil.isNotEmpty(keyWordVos),I18nUtil.translate("i18n_field_LYumRIJVH_dc2f9482","未找到此关键字信息"));
        return keyWordVos;
    }

    /**
     * Looks up the stored filesId under the flow's own tenant account. The status response is
     * returned only when the remote file is COMPLETED, otherwise null.
     */
    @Override
    public FileQueryRp viewEsignFile(String id) {
        //判断表体得文件是否上传成功，获取文件状态
        ElsEsignV3Flow esign = this.getById(id);
        Assert.isTrue(ObjectUtil.isNotEmpty(esign), I18nUtil.translate("i18n_alert_rtFIqQGWtkSX_89985068","该单据已被删除，操作无效"));
        FileQueryRq fileQuery = new FileQueryRq();
        fileQuery.setFileId(esign.getFilesId());
        FileQueryRp fileQueryRp = ipassUtil.sendBaseAndChangeElsAccountRequest(fileQuery,"e3-flow-query-file-status",esign.getElsAccount(),FileQueryRp.class);
        if (FileUploadStatusEnum.COMPLETED.getCode().equals(fileQueryRp.getFileStatus())){
            return fileQueryRp;
        }
        return null;
    }

    /**
     * Applies remote notifications by action name, and any other action is ignored. A per-signer
     * completion updates that signer and its side's status. A flow completion sets both sides to
     * "1", copies the overall status and archives when the flow finished and autoArchiving is "1".
     */
    @Override
    public void callback(JSONObject jsonObject) {
        String action = jsonObject.getString("action");
        switch (action) {
            case "SIGN_MISSON_COMPLETE":
                // 每个人完成的回调
                CallBackDto.SignComplete signComplete = jsonObject.toJavaObject(CallBackDto.SignComplete.class);
                // customBizNum carries the signer row id, because buildSigners puts each signer's
                // id into every sign field it sends.
                ElsEsignV3Signers signers = signersService.getById(signComplete.getCustomBizNum());
                if (ObjectUtil.isNotEmpty(signers)) {
                    // The stored status is the remote signResult minus one, as a string; for
                    // example signResult 2 becomes "1".
                    signers.setEsignStatus(signComplete.getSignResult() - 1 + "");
                    signersService.updateById(signers);
                }
                //  更新流程信息
                ElsEsignV3Flow elsEsignV3Flow = delayGet(signComplete.getSignFlowId());
                // Once a flow is FINISHED, late per-signer notifications no longer change the
                // header's side statuses.
                if (EsignStatusEmun.FINISHED.getValue().equals(elsEsignV3Flow.getEsignStatus())) {
                    break;
                }
                if (signers.getRoleType().equals(EsignRoleTypeEnum.PURCHASE.getValue())) {
                    elsEsignV3Flow.setPurchaseEsignStatus(signComplete.getSignResult() - 1 + "");
                    updateById(elsEsignV3Flow);
                }
                if (signers.getRoleType().equals(EsignRoleTypeEnum.SALE.getValue())) {
                    elsEsignV3Flow.setSaleEsignStatus(signComplete.getSignResult() - 1 + "");
                    updateById(elsEsignV3Flow);
                }
                break;
            case "SIGN_FLOW_COMPLETE":
                // 签署完的回调
                CallBackDto.SignEndComplete signEndComplete = jsonObject.toJavaObject(CallBackDto.SignEndComplete.class);
                ElsEsignV3Flow endFlow = delayGet(signEndComplete.getSignFlowId());
                endFlow.setPurchaseEsignStatus("1");
                endFlow.setSaleEsignStatus("1");
                endFlow.setEsignStatus(signEndComplete.getSignFlowStatus());
                updateById(endFlow);
                if (EsignStatusEmun.FINISHED.getValue().equals(signEndComplete.getSignFlowStatus()) && "1".equals(endFlow.getAutoArchiving())) {
                    handleArchiving(endFlow);// 完成归档
                }
                break;
            default:
                break;
        }
    }

    /**
     * Finds the flow by its remote flowId. flowId is written only after the remote create call
     * returns, inside createFlowOneStep's transaction, so an early notification may find no row
     * yet. After one immediate miss it retries up to five times, 5 s apart, about 25 s in total,
     * and then returns null. getOne with false returns the first match instead of failing on
     * duplicates.
     */
    private ElsEsignV3Flow delayGet(String flowId) {
        LambdaQueryWrapper<ElsEsignV3Flow> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(ElsEsignV3Flow::getFlowId, flowId);
        ElsEsignV3Flow flow = getOne(queryWrapper, false);
        if (ObjectUtil.isNotEmpty(flow)) {
            return flow;
        }
        LambdaQueryWrapper<ElsEsignV3Flow> query = Wrappers.lambdaQuery();
        query.eq(ElsEsignV3Flow::getFlowId, flowId);
        try {
            for (int i = 0; i <=4; i++) {
                log.info("等待数据执行,{}次",i);
                Thread.sleep(5000);
                flow = getOne(query, false);
                if (ObjectUtil.isNotEmpty(flow)) {
                    return flow;
                }
            }
            return null;
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets archiving "1" before notifying the business document with FINISH and the FINISHED
     * status. signFileDownloadByRelationId looks flows up by that flag.
     */
    @SrmTransaction(rollbackFor = Exception.class)
    public void handleArchiving(ElsEsignV3Flow flow){
        flow.setArchiving("1");
        this.updateById(flow);
        //归档成功状态处理
        eSignUtil.handleBusType(flow.getBusType(),flow.getRelationId(), EsignStatusEmun.FINISHED.getValue(), CLBusTypeEnum.FINISH,"esignV3");
    }

    /**
     * Fetches the signed files of a remote flow without switching tenant account. The overload
     * below passes the flow's own elsAccount.
     */
    @Override
    public FileDownloadRp getFile(String flowId) {
        LaunchRp launchRp = new LaunchRp();
        launchRp.setSignFlowId(flowId);
        FileDownloadRp fileDownloadRp = ipassUtil.sendBaseRequest(launchRp,"e3-flow-file-get",FileDownloadRp.class);
        return fileDownloadRp;
    }

    public FileDownloadRp getFile(ElsEsignV3Flow flow) {
        LaunchRp launchRp = new LaunchRp();
        launchRp.setSignFlowId(flow.getFlowId());
        FileDownloadRp fileDownloadRp = ipassUtil.sendBaseAndChangeElsAccountRequest(launchRp,"e3-flow-file-get",flow.getElsAccount(),FileDownloadRp.class);
        return fileDownloadRp;
    }

    /**
     * Reads the remote flow detail and returns only its signFlowDescription, or null when the
     * response is empty.
     */
    @Override
    public String flowQuery(String id) {
        LaunchRp launchRp = new LaunchRp();
        ElsEsignV3Flow flow = this.getById(id);
        launchRp.setSignFlowId(flow.getFlowId());
        JSONObject jsonObject = ipassUtil.sendBaseRequest(launchRp,"e3-flow-query-detail",JSONObject.class);
        if(ObjectUtil.isNotEmpty(jsonObject)){
            return jsonObject.getString("signFlowDescription");
        }
        return null;
    }

    /**
     * Revokes the remote flow and stores UNDONE with the given reason. That status allows sendBack
     * afterwards even though the flow was launched.
     */
    @Override
    public void revoke(String id, String reason) {
        ElsEsignV3Flow flow = this.getById(id);
        LaunchRp launchRp = new LaunchRp();
        launchRp.setSignFlowId(flow.getFlowId());
        JSONObject jsonObject = ipassUtil.sendBaseRequest(launchRp,"e3-flow-revoke",JSONObject.class);
        flow.setEsignStatus(EsignStatusEmun.UNDONE.getValue());
        flow.setReason(reason);
        this.updateById(flow);
    }

    /**
     * Starts a remote flow that was launched without auto-start, then records initiate "1".
     */
    @Override
    public void startFlow(String id) {
        ElsEsignV3Flow flow = this.getById(id);
        LaunchRp launchRp = new LaunchRp();
        launchRp.setSignFlowId(flow.getFlowId());
        JSONObject jsonObject = ipassUtil.sendBaseRequest(launchRp,"e3-flow-start",JSONObject.class);
        flow.setInitiate("1");
        this.updateById(flow);
    }

    @Override
    public void archiveFlow(String id) {
        ElsEsignV3Flow flow = this.getById(id);
        handleArchiving(flow);
    }

    @Override
    public FileDownloadRp signFileDownload(String id) {
        ElsEsignV3Flow flow = this.getById(id);
        return getFile(flow);
    }

    @Override
    public FileDownloadRp signFileDownloadByRelationId(String id) {
        // Only an archived flow of the business relation qualifies. The assertion fails when none
        // exists.
        ElsEsignV3Flow flow = this.getOne(Wrappers.lambdaQuery(ElsEsignV3Flow.class).eq(ElsEsignV3Flow::getRelationId,id).eq(ElsEsignV3Flow::getArchiving,"1"),false);
        Assert.notNull(flow,I18nUtil.translate("i18n_field_LSMuIdjPWQI_d1dc8b25","未获取到对应的签署文件"));
        return getFile(flow.getFlowId());
    }

    /**
     * A new multi-file flow takes the next number from the srmEsignV3Number sequence and is saved
     * as busType multipleSign. An existing one is edited. The returned VO carries the id in both
     * cases.
     */
    @Override
    public ElsEsignV3VO multipleSave(ElsEsignV3VO flow) {
        if (StrUtil.isBlank(flow.getId())){
            flow.setBusNumber(invokeBaseRpcService.getNextCode("srmEsignV3Number",flow));
            flow.setBusType("multipleSign");
            this.saveMain(flow);
        }else {
            this.editMain(flow);
        }
        return flow;
    }

    /**
     * Builds the remote create request. For multipleSign, each purchase attachment becomes a
     * document to seal when its signType is "1" and a plain attachment otherwise. For other types,
     * filesId is split on commas, so "a,b" gives two documents. Only sealed documents receive sign
     * fields.
     */
    private LaunchRq buildLaunchRq(ElsEsignV3VO flowVo){
        String filesId = flowVo.getFilesId();
        // 盖章文件
        List<LaunchRq.Doc> docs = Lists.newArrayList();
        // 附件
        List<LaunchRq.Doc> attachments = Lists.newArrayList();
        if ("multipleSign".equals(flowVo.getBusType())){
            List<ElsEsignV3Attachment> purchaseAttachments = flowVo.getPurchaseAttachments();
            purchaseAttachments.forEach(x -> {
                LaunchRq.Doc doc = new LaunchRq.Doc();
                doc.setFileId(x.getFileId());
                if ("1".equals(x.getSignType())){
                    docs.add(doc);
                }else {
                    attachments.add(doc);
                }
            });
        }else {
            String[] s = filesId.split(",");
            for (String fileId : s) {
                LaunchRq.Doc doc = new LaunchRq.Doc();
                doc.setFileId(fileId);
                docs.add(doc);
            }
        }
        LaunchRq launchRq = LaunchRq.builder().docs(docs)
                .attachments(attachments)
                .signFlowConfig(buildSignFlowConfig(flowVo))
                .signers(buildSigners(flowVo, docs))
                .signFlowInitiator(buildFlowInitiator(flowVo))
                .build();
        return launchRq;
    }

    /**
     * The initiator is the organisation and person of the first purchase signer, so at least one
     * purchase signer is required.
     */
    private LaunchRq.SignFlowInitiator buildFlowInitiator(ElsEsignV3VO flowVo) {
        LaunchRq.SignFlowInitiator signFlowInitiator = new LaunchRq.SignFlowInitiator();
        LaunchRq.SignFlowInitiator.OrgInitiator orgInitiator = new LaunchRq.SignFlowInitiator.OrgInitiator();
        orgInitiator.setOrgId(flowVo.getPurchaseSignersList().get(0).getOrgId());
        LaunchRq.SignFlowInitiator.Transactor transactor = new LaunchRq.SignFlowInitiator.Transactor();
        transactor.setPsnId(flowVo.getPurchaseSignersList().get(0).getPsnId());
        orgInitiator.setTransactor(transactor);
        signFlowInitiator.setOrgInitiator(orgInitiator);
        return signFlowInitiator;
    }

    /**
     * Prints the three parts of a sample sign area split on underscores, the same split
     * buildSigners applies to signArea.
     */
    public static void main(String[] args) {
        String text = "2_147_361.211";
        String[] parts = text.split("_");
        System.out.println(parts[0]);
        System.out.println(parts[1]);
        System.out.println(parts[2]);
    }

    /**
     * Orders signers by firstSeal, putting the purchase side first when it matches the purchase
     * code. Each signer then gets one sign field per document. Fields are fixed-position or
     * free-mode according to the signer's settings, and the identity block depends on the signer
     * type.
     */
    private List<LaunchRq.Signers> buildSigners(ElsEsignV3VO flowVo, List<LaunchRq.Doc> docs) {
        List<ElsEsignV3Signers> dbs = Lists.newArrayList();
        if (SrmSignatoryType.PURCHASE.getCode().equals(flowVo.getFirstSeal())) {
            dbs.addAll(flowVo.getPurchaseSignersList());
            dbs.addAll(flowVo.getSaleSignersList());
        } else {
            dbs.addAll(flowVo.getSaleSignersList());
            dbs.addAll(flowVo.getPurchaseSignersList());
        }
        List<LaunchRq.Signers> list = Lists.newArrayList();
        for (ElsEsignV3Signers signers : dbs) {
            LaunchRq.Signers toSigners = new LaunchRq.Signers();
            // signerType is stored as a numeric string and sent as an integer.
            toSigners.setSignerType(Integer.valueOf(signers.getSignerType()));
            toSigners.setNoticeConfig(new LaunchRq.Signers.NoticeConfig());
            List<LaunchRq.Signers.SignFields> signFields = Lists.newArrayList();
            for (LaunchRq.Doc doc : docs) {
                String fileId = doc.getFileId();
                LaunchRq.Signers.SignFields signField = new LaunchRq.Signers.SignFields();
                signField.setFileId(fileId);
                signField.setCustomBizNum(signers.getId());
                LaunchRq.Signers.SignFields.NormalSignFieldConfig normalSignFieldConfig = new LaunchRq.Signers.SignFields.NormalSignFieldConfig();
                // 签章样式
                if (ObjectUtil.isNotEmpty(signers.getSignFieldStyle())&& !"0".equals(signers.getSignFieldStyle())) {
                    normalSignFieldConfig.setSignFieldStyle(Integer.valueOf(signers.getSignFieldStyle()));
                }
                // In a multipleSign flow, a document other than the signer's own filesId is always
                // free-mode. A signer with auto-sign, assigned seals or a sign area gets a fixed
                // field; otherwise the field is free-mode.
                if (flowVo.getBusType().equals("multipleSign") && !StrUtil.equals(fileId, signers.getFilesId())) {
                    normalSignFieldConfig.setFreeMode(Boolean.TRUE);
                }else if(StrUtil.equals("1",signers.getAutoArchive()) || StrUtil.isNotBlank(signers.getSealIds()) || StrUtil.isNotBlank(signers.getSignArea())){
                    normalSignFieldConfig.setFreeMode(Boolean.FALSE);
                    normalSignFieldConfig.setAutoSign(StrUtil.equals("1",signers.getAutoArchive()));
                    normalSignFieldConfig.setAssignedSealId(signers.getSealIds());
                    if(StrUtil.isNotBlank(signers.getSignArea())){
                        LaunchRq.Signers.SignFields.NormalSignFieldConfig.SignFieldPosition signFieldPosition = new LaunchRq.Signers.SignFields.NormalSignFieldConfig.SignFieldPosition();
                        // 格式：页码_X坐标_Y坐标
                        String[] area = signers.getSignArea().split("_");
                        signFieldPosition.setPositionPage(area[0]);
                        signFieldPosition.setPositionX(Float.valueOf(area[1]));
                        signFieldPosition.setPositionY(Float.valueOf(area[2]));
                        normalSignFieldConfig.setSignFieldPosition(signFieldPosition);
                    }
                } else {
                    normalSignFieldConfig.setFreeMode(Boolean.TRUE);
                }

                signField.setNormalSignFieldConfig(normalSignFieldConfig);
                signFields.add(signField);
            }
            switch (EsignV3SignerTypeEnum.getByValue(signers.getSignerType())) {
                case PSN:
                    PersonalRq.PsnAuthConfig psnAuthConfig = new PersonalRq.PsnAuthConfig();
                    psnAuthConfig.setPsnId(signers.getPsnId());
                    toSigners.setPsnSignerInfo(psnAuthConfig);
                    break;
                case ORG:
                    LaunchRq.Signers.OrgSignerInfo orgSignerInfo = new LaunchRq.Signers.OrgSignerInfo();
                    PersonalRq.PsnAuthConfig transactorInfo = new PersonalRq.PsnAuthConfig();
                    transactorInfo.setPsnId(signers.getPsnId());
                    // An ORG signer with autoArchive "1" is sent without transactor or orgId,
                    // alongside the autoSign flag set on its fields.
                    if(!StrUtil.equals("1",signers.getAutoArchive())){
                        orgSignerInfo.setTransactorInfo(transactorInfo);
                        orgSignerInfo.setOrgId(signers.getOrgId());
                    }
                    toSigners.setOrgSignerInfo(orgSignerInfo);
                    break;
                default:
                    break;
            }
            toSigners.setSignFields(signFields);
            list.add(toSigners);
        }
        return list;
    }

    /**
     * The title comes from businessScene and the expiry time is cutOffTime in epoch milliseconds.
     * autoStart is set only when autoInitiate is non-blank. Notifications are directed to the
     * callback path under the configured base URL.
     */
    private LaunchRq.SignFlowConfig buildSignFlowConfig(ElsEsignV3VO flowVo) {
        LaunchRq.SignFlowConfig signFlowConfig = new LaunchRq.SignFlowConfig();
        //签署流程标题
        signFlowConfig.setSignFlowTitle(flowVo.getBusinessScene());
        if(ObjectUtil.isNotEmpty(flowVo.getCutOffTime())){
            signFlowConfig.setSignFlowExpireTime(flowVo.getCutOffTime().getTime());
        }
        if(StrUtil.isNotBlank(flowVo.getAutoInitiate())){
            signFlowConfig.setAutoStart(StrUtil.equals("1", flowVo.getAutoInitiate()));
        }

        if(StrUtil.isNotBlank(flowVo.getNoticeType())){
            LaunchRq.SignFlowConfig.NoticeConfig noticeConfig = LaunchRq.SignFlowConfig.NoticeConfig.builder()
                    .noticeTypes(flowVo.getNoticeType()).build();
            signFlowConfig.setNoticeConfig(noticeConfig);
        }
        signFlowConfig.setNotifyUrl(esignV3Properties.getCallBackUrl() + "/esignv3/elsEsignV3Flow/noToken/callback");
        return signFlowConfig;
    }

    /**
     * Replaces signer rows instead of updating them. Incoming items that carry an id are deleted,
     * then every item gets its id cleared, the role and headId set, and is inserted anew. For
     * example, [A(id=1), B(no id)] deletes row 1 and inserts two new rows. Stored rows absent from
     * the list remain, and each save yields new signer ids.
     */
    private void handleEditSigner(List<ElsEsignV3Signers> signers,String roleType,String headId){
        //原有数据过滤
        List<ElsEsignV3Signers> oldPurchaseSigners = signers.stream()
                .filter(x -> StrUtil.isNotBlank(x.getId())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(oldPurchaseSigners)){
            List<String> ids = oldPurchaseSigners.stream().map(x -> x.getId()).collect(Collectors.toList());
            signersService.removeByIds(ids);
        }
        signers.forEach(signer -> {
            signer.setRoleType(roleType);
            signer.setId(null);
            signer.setHeadId(headId);
        });
        signersService.saveBatch(signers);
    }

    /**
     * Applies the same delete-and-reinsert rule to attachments, writing the role into accountType.
     * This is the field getMainById splits attachments on.
     */
    private void handleEditAttachment(List<ElsEsignV3Attachment> attachments,String roleType,String headId){
        List<ElsEsignV3Attachment> oldAttachments = attachments.stream()
                .filter(x -> StrUtil.isNotBlank(x.getId())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(oldAttachments)){
            List<String> ids = oldAttachments.stream().map(x -> x.getId()).collect(Collectors.toList());
            esignV3AttachmentService.removeByIds(ids);
        }
        attachments.forEach(attachment -> {
            attachment.setAccountType(roleType);
            attachment.setId(null);
            attachment.setHeadId(headId);
        });
        esignV3AttachmentService.saveBatch(attachments);
    }
}
