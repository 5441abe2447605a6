/*
 * Stores file comparison tasks as a head row with child result rows, and runs a comparison of two
 * stored attachments through an iPaaS interface. saveMain, updateMain and the delete methods keep
 * head and children together in one transaction, and insertData links children to the head id.
 * fileCompare first creates or updates the head. getFilePath then resolves each attachment, trying
 * purchase attachments before sale attachments, copies its metadata into the VO and builds a local
 * file URL. compareIpassFile sends both URLs out, and the response is parsed into result rows and
 * a status update on the head.
 */
package com.selbelor.modules.compare.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.storage.enumerate.AttachmentTypeEnum;
import com.selbelor.modules.attachment.utils.SignatureFilePath;
import com.selbelor.modules.compare.entity.ElsFileCompareHead;
import com.selbelor.modules.compare.entity.ElsFileCompareResult;
import com.selbelor.modules.compare.mapper.ElsFileCompareHeadMapper;
import com.selbelor.modules.compare.service.ElsFileCompareHeadService;
import com.selbelor.modules.compare.service.ElsFileCompareResultService;
import com.selbelor.modules.compare.vo.ElsFileCompareHeadVO;
import com.selbelor.modules.service.SrmToIPaasService;
import com.selbelor.modules.system.service.ElsIpaasConfigService;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.service.TemplateHeadService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean; the inherited baseMapper and lambdaUpdate both act on the head table.
 */
@Service
public class ElsFileCompareHeadServiceImpl extends BaseServiceImpl<ElsFileCompareHeadMapper, ElsFileCompareHead> implements ElsFileCompareHeadService {

    /**
     * Owns the child result rows; every child insert, delete and save in this class goes through
     * it.
     */
    @Resource
    private ElsFileCompareResultService elsFileCompareResultService;
    /**
     * Resolves the iPaaS interface code used for the comparison call.
     */
    @Resource
    private ElsIpaasConfigService elsIpaasConfigService;
    @Autowired
    private SignatureFilePath signatureFilePath;

    /**
     * Sends the comparison request to the iPaaS platform.
     */
    @Autowired
    private SrmToIPaasService srmToIPaasService;

    /**
     * Supplies the default fileCompare template that is stamped on new heads.
     */
    @Autowired
    private TemplateHeadService templateHeadService;
    /**
     * Attachment lookups; for each source id, purchase attachments are tried before sale
     * attachments.
     */
    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;
    @Autowired
    private SaleAttachmentService saleAttachmentService;

    /**
     * Base service address; a local attachment path is appended to this value plus /opt/upFiles to
     * form the URL sent for comparison.
     */
    @Value("${els.config.service.address}")
    private String address;
    /**
     * 添加一对多
     *
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(ElsFileCompareHead elsFileCompareHead, List<ElsFileCompareResult> elsFileCompareResultList) {
        // Defaults are filled before the insert so the stored row carries them, and the insert
        // makes the head id available to insertData.
        super.setHeadDefaultValue(elsFileCompareHead);
        baseMapper.insert(elsFileCompareHead);

        insertData(elsFileCompareHead,elsFileCompareResultList);
    }

    /**
     * 修改一对多
     *
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(ElsFileCompareHead elsFileCompareHead, List<ElsFileCompareResult> elsFileCompareResultList) {
        // updateById returns the number of rows changed, and zero means no row was updated.
        int count = baseMapper.updateById(elsFileCompareHead);
        // Assert.isTrue throws IllegalArgumentException, a RuntimeException, so the transaction
        // rolls back before any child row is touched.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Children are replaced, not merged: every stored result for the head is removed and the
        // given list is inserted again, so an empty or null list leaves the head with no results.
        elsFileCompareResultService.deleteByMainId(elsFileCompareHead.getId());
        insertData(elsFileCompareHead,elsFileCompareResultList);
    }

    /**
     * Links each child to the head and batch-inserts them; a null or empty list inserts nothing.
     */
    private void insertData(ElsFileCompareHead elsFileCompareHead, List<ElsFileCompareResult> elsFileCompareResultList){
        if(!CollectionUtils.isEmpty(elsFileCompareResultList)) {
            for(ElsFileCompareResult entity:elsFileCompareResultList) {
                //外键设置
                entity.setHeadId(elsFileCompareHead.getId());
                // Stamps each child through SysUtil.setSysParam, using the head as the source.
                SysUtil.setSysParam(entity, elsFileCompareHead);
            }
            // Inserts in batches of up to 2000 rows; for example, 4500 children go out as batches
            // of 2000, 2000 and 500.
            elsFileCompareResultService.saveBatch(elsFileCompareResultList, 2000);
        }
    }

    /**
     * 删除一对多
     *
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Children are deleted first so no result row is left pointing at a removed head; both
        // deletes share one transaction.
        elsFileCompareResultService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除一对多
     *
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id gets the same pair of deletes as deleteMain, and toString gives the string key
        // that deleteByMainId takes.
        for(Serializable id:idList) {
            elsFileCompareResultService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    /**
     * 文件比对
     * @param elsFileCompareHeadVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public Result<?> fileCompare(ElsFileCompareHeadVO elsFileCompareHeadVO) {
        // A blank id means a new task, so the head is built from the VO and inserted; otherwise
        // the stored head and its result list are rewritten through updateMain.
        if(StrUtil.isBlank(elsFileCompareHeadVO.getId())) {
            ElsFileCompareHead elsFileCompareHead = new ElsFileCompareHead();
            BeanUtils.copyProperties(elsFileCompareHeadVO,elsFileCompareHead);
            // The default template of type fileCompare supplies the template id, name, number,
            // version and account for the new head.
            TemplateHead defaultTemplateByType = templateHeadService.getDefaultOneTemplateByType("fileCompare");
            elsFileCompareHead.setTemplateId(defaultTemplateByType.getId());
            elsFileCompareHead.setTemplateName(defaultTemplateByType.getTemplateName());
            elsFileCompareHead.setTemplateNumber(defaultTemplateByType.getTemplateNumber());
            // Concatenating with an empty string turns the version into text; for example, 3
            // becomes "3".
            elsFileCompareHead.setTemplateVersion(defaultTemplateByType.getTemplateVersion()+"");
            elsFileCompareHead.setTemplateAccount(defaultTemplateByType.getElsAccount());
            //先保存比对任务
            baseMapper.insert(elsFileCompareHead);
            //将id赋值给vo
            elsFileCompareHeadVO.setId(elsFileCompareHead.getId());
        }else {
            //更新数据
            ElsFileCompareHead elsFileCompareHead = new ElsFileCompareHead();
            BeanUtils.copyProperties(elsFileCompareHeadVO,elsFileCompareHead);
            // Going through updateMain applies the no-row-updated check, and the VO's result list
            // replaces the stored results before the comparison runs.
            this.updateMain(elsFileCompareHead, elsFileCompareHeadVO.getElsFileCompareResultList());
        }
        // Resolving each path also copies that attachment's metadata into the VO's A or B fields,
        // which later updateById calls write to the head.
        String fileA = getFilePath(elsFileCompareHeadVO.getFileASourceId(),elsFileCompareHeadVO,"A");
        String fileB = getFilePath(elsFileCompareHeadVO.getFileBSourceId(),elsFileCompareHeadVO,"B");
        log.error(":::对比文件路径分别为:"+fileA+"和"+fileB);
        // The comparison service is called only when both paths are non-blank. A blank id, an id
        // found in neither attachment table, or a non-local save type each give a blank path,
        // which falls through to the final error.
        if(StrUtil.isNotBlank(fileA)&&StrUtil.isNotBlank(fileB)){
            //调用比对服务
            JSONObject result = compareIpassFile(fileA, fileB);
            // The response is read in three layers: success on the outer object, then code and
            // data inside data, then a files array inside that.
            if(result.getBoolean("success")) {
                JSONObject objectNew = result.getJSONObject("data");
                // Success without a data object: the head is updated, the raw response is kept as
                // one result row, and an error Result quoting the response's result field is
                // returned.
                if (objectNew == null) {
                    //更新比对任务
                    this.updateById(elsFileCompareHeadVO);
                    ElsFileCompareResult elsFileCompareResult = new ElsFileCompareResult();
                    //设置主表id
                    elsFileCompareResult.setHeadId(elsFileCompareHeadVO.getId());
                    elsFileCompareResult.setData(result.toJSONString());
                    //新增比对结果
                    elsFileCompareResultService.save(elsFileCompareResult);
                    // Returning Result.error does not throw, so the rows written above are
                    // committed despite the error status.
                    return Result.error("比对结束:"+result.getString("result"));
                }
                //存在对比内容返回
                String code = "1000";
                // Only code "1000" counts as a comparison that produced content; any other code,
                // or no code at all, returns the service's message without writing anything more.
                if(objectNew.containsKey("code")&&code.equals(objectNew.getString("code"))) {
                    JSONObject object = objectNew.getJSONObject("data");
                    if(object!=null){
                        //解析文件列表
                        List<JSONObject> file = JSONArray.parseArray(object.getString("files"),JSONObject.class);
                        //定义保存结果集
                        List<ElsFileCompareResult> elsFileCompareResults = new ArrayList<>();
                        // Each entry in files becomes one result row holding the full response
                        // JSON plus that entry's path, name, extension and type.
                        for(JSONObject jsonObject:file){
                            ElsFileCompareResult elsFileCompareResult = new ElsFileCompareResult();
                            //设置主表id
                            elsFileCompareResult.setHeadId(elsFileCompareHeadVO.getId());
                            //获取比对结果
                            elsFileCompareResult.setData(result.toJSONString());
                            //获取文件路径
                            String fileResult = jsonObject.getString("filePath");
                            //获取文件类型
                            if(jsonObject.containsKey("type")){
                                // The entry's type is stored in fbk2 and stays unset when the key
                                // is absent.
                                elsFileCompareResult.setFbk2(jsonObject.getString("type"));
                            }
                            //保存文件路径
                            elsFileCompareResult.setFilePath(fileResult);
                            //按照/拆分进去
                            String[] temp = fileResult.replaceAll("////","/").split("/");
                            // A name is taken only from a path that splits into more than one
                            // part. With no four-slash runs to collapse, "/out/diff/report.pdf"
                            // splits to "", "out", "diff", "report.pdf" and gives the name
                            // "report.pdf". A bare "report.pdf" splits to one part and leaves both
                            // name and extension unset.
                            if(temp.length>1){
                                //保存文件名称
                                String name = temp[temp.length-1];
                                elsFileCompareResult.setFileName(name);
                                //保存文件后缀名
                                int dotIndex = name.lastIndexOf(".");
                                // The extension keeps its dot and starts at the last dot; for
                                // example, "v1.final.pdf" gives ".pdf", and a name with no dot
                                // leaves fbk1 unset.
                                if(dotIndex>=0){
                                    elsFileCompareResult.setFbk1(name.substring(dotIndex));
                                }
                            }
                            //保存数据
                            elsFileCompareResults.add(elsFileCompareResult);
                        }
                        //批量保存
                        elsFileCompareResultService.saveBatch(elsFileCompareResults);
                        // Sets the status column to "1" on the row whose id matches this task.
                        lambdaUpdate().set(ElsFileCompareHead::getCompareStatus,"1").eq(ElsFileCompareHead::getId,elsFileCompareHeadVO.getId()).update(new ElsFileCompareHead());
                        return  Result.ok("比对成功,请点击查看页面查看文件结果");
                    }
                    //更新比对任务
                    this.updateById(elsFileCompareHeadVO);
                    // Code 1000 without an inner data object is handled like the no-data case
                    // above: the head is updated, the raw response is saved, and an error is
                    // returned.
                    ElsFileCompareResult elsFileCompareResult = new ElsFileCompareResult();
                    //设置主表id
                    elsFileCompareResult.setHeadId(elsFileCompareHeadVO.getId());
                    elsFileCompareResult.setData(result.toJSONString());
                    //新增比对结果
                    elsFileCompareResultService.save(elsFileCompareResult);
                    return Result.error("比对结束:"+result.getString("result"));
                }else {
                    // Nothing is saved on this branch, so the head keeps the state written before
                    // the call.
                    return  Result.error("比对失败:"+"比对服务返回错误信息为:"+objectNew.getString("message"));
                }
            }else {
                // A failed call still records the raw response as a result row, but the head is
                // not updated here, and the error quotes the response's message field.
                ElsFileCompareResult elsFileCompareResult = new ElsFileCompareResult();
                //设置主表id
                elsFileCompareResult.setHeadId(elsFileCompareHeadVO.getId());
                elsFileCompareResult.setData(result.toJSONString());
                //新增比对结果
                elsFileCompareResultService.save(elsFileCompareResult);
                return Result.error("比对结束:"+result.getString("message"));
            }
        }
        // Reached when either file path is blank.
        return Result.error("确认是否均以上传");
    }

    /**
     * Looks up the id in purchase attachments, then in sale attachments. The flag "A" or "B"
     * chooses which set of VO fields receives the attachment's metadata, and any other flag fills
     * none. Returns the comparison URL, or an empty string for a blank id, an unknown id or a
     * non-local file.
     */
    private String getFilePath(String id,ElsFileCompareHeadVO elsFileCompareHeadVO,String type){
        if(StrUtil.isNotBlank(id)) {
            PurchaseAttachment purchaseAttachment = purchaseAttachmentService.getById(id);
            if (purchaseAttachment != null) {
                if ("A".equals(type)) {
                    elsFileCompareHeadVO.setFileABusinessType(purchaseAttachment.getBusinessType());
                    elsFileCompareHeadVO.setFileAType(purchaseAttachment.getFileType());
                    elsFileCompareHeadVO.setFileAUploadElsAccount(purchaseAttachment.getUploadElsAccount());
                    elsFileCompareHeadVO.setFileAUploadSubAccount(purchaseAttachment.getUploadSubAccount());
                    elsFileCompareHeadVO.setFileAUploadTime(purchaseAttachment.getUploadTime());
                    elsFileCompareHeadVO.setFileAName(purchaseAttachment.getFileName());
                    elsFileCompareHeadVO.setFileAPath(purchaseAttachment.getFilePath());
                    elsFileCompareHeadVO.setFileASize(purchaseAttachment.getFileSize());
                }
                if ("B".equals(type)) {
                    elsFileCompareHeadVO.setFileBBusinessType(purchaseAttachment.getBusinessType());
                    elsFileCompareHeadVO.setFileBType(purchaseAttachment.getFileType());
                    elsFileCompareHeadVO.setFileBUploadElsAccount(purchaseAttachment.getUploadElsAccount());
                    elsFileCompareHeadVO.setFileBUploadSubAccount(purchaseAttachment.getUploadSubAccount());
                    elsFileCompareHeadVO.setFileBUploadTime(purchaseAttachment.getUploadTime());
                    elsFileCompareHeadVO.setFileBName(purchaseAttachment.getFileName());
                    elsFileCompareHeadVO.setFileBPath(purchaseAttachment.getFilePath());
                    elsFileCompareHeadVO.setFileBSize(purchaseAttachment.getFileSize());
                }
                // For a local file stored at "/contract/a.docx", the result is address +
                // "/opt/upFiles/contract/a.docx".
                return getSignature(purchaseAttachment.getSaveType(), purchaseAttachment.getFilePath(), address+"/opt/upFiles");
            }
            // Reached only when no purchase attachment has this id.
            SaleAttachment saleAttachment = saleAttachmentService.getById(id);
            if (saleAttachment != null) {
                if ("A".equals(type)) {
                    elsFileCompareHeadVO.setFileABusinessType(saleAttachment.getBusinessType());
                    elsFileCompareHeadVO.setFileAType(saleAttachment.getFileType());
                    elsFileCompareHeadVO.setFileAUploadElsAccount(saleAttachment.getUploadElsAccount());
                    elsFileCompareHeadVO.setFileAUploadSubAccount(saleAttachment.getUploadSubAccount());
                    elsFileCompareHeadVO.setFileAUploadTime(saleAttachment.getUploadTime());
                    elsFileCompareHeadVO.setFileAName(saleAttachment.getFileName());
                    elsFileCompareHeadVO.setFileAPath(saleAttachment.getFilePath());
                    elsFileCompareHeadVO.setFileASize(saleAttachment.getFileSize());
                }
                if ("B".equals(type)) {
                    elsFileCompareHeadVO.setFileBBusinessType(saleAttachment.getBusinessType());
                    elsFileCompareHeadVO.setFileBType(saleAttachment.getFileType());
                    elsFileCompareHeadVO.setFileBUploadElsAccount(saleAttachment.getUploadElsAccount());
                    elsFileCompareHeadVO.setFileBUploadSubAccount(saleAttachment.getUploadSubAccount());
                    elsFileCompareHeadVO.setFileBUploadTime(saleAttachment.getUploadTime());
                    elsFileCompareHeadVO.setFileBName(saleAttachment.getFileName());
                    elsFileCompareHeadVO.setFileBPath(saleAttachment.getFilePath());
                    elsFileCompareHeadVO.setFileBSize(saleAttachment.getFileSize());
                }
                return getSignature(saleAttachment.getSaveType(), saleAttachment.getFilePath(), address+"/opt/upFiles");
            }
            return "";
        }else {
            return "";
        }
    }

    /**
     * Builds the request body with the two file URLs as source and target and the logged-in user's
     * real name as author, and returns the iPaaS response unchanged; fileCompare then reads
     * success, data and message or result from it.
     */
    private JSONObject compareIpassFile(String fileAPath, String fileBPath) {
        JSONObject data = new JSONObject();
        data.put("src_file", fileAPath);
        data.put("target_file", fileBPath);
        data.put("author", SysUtil.getLoginUser().getRealname());
        // The interface code is looked up by the key ai_file_compare and passed with the argument
        // valueAddedApplication.
        JSONObject response = srmToIPaasService.callIPaasInterface(data ,"valueAddedApplication", elsIpaasConfigService.getIpaasInterfaceCode("ai_file_compare"));

        return response;
    }

    /**
     * Only the local-file save type produces a URL, by joining the prefix and the stored path; any
     * other save type returns an empty string, which fileCompare treats as a missing file.
     */
    private String getSignature(String saveType,String filePath, String tempContextUrl) {
        if (AttachmentTypeEnum.LOCAL_FILE.getType().equals(saveType)) {
            return tempContextUrl + filePath;
        }
        return "";
    }
}
