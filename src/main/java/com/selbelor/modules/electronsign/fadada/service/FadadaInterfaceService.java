package com.selbelor.modules.electronsign.fadada.service;

import com.selbelor.modules.electronsign.fadada.dto.SypmFddCreateCompanyDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddCreatePersonDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddCreateSealDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddFileIdDownloadDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddFileUploadDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddGetCompanyDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddGetPersonDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultListDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultStringDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskCAPDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskCancelDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskGetDetailDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskPageViewDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddUpdateStatusSealDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddVerifyCompanyDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddVerifyPersonDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddVerifySealDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddWillVerifySealDTO;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaPersonal;

/**
 * Wrapper over the e-sign platform calls; each method takes a request DTO and returns the platform
 * result wrapped in a Sypm result DTO.
 */
public interface FadadaInterfaceService {

    /**
     * @Description: 根据用户信息创建个人（自然人）实名账号 创建/认证
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO
     */
    public SypmFddResultDTO fadadaCreateUser(SypmFddCreatePersonDTO dto);

    /**
     * @Description: 根据用户信息创建个人（自然人）实名账号 查询个人用户
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultListDTO
     */
    public SypmFddResultListDTO fadadaGetUser(SypmFddGetPersonDTO dto);





    /**
     * @Description: 根据用户信息和企业及代理信息，更新到法大大管理员的实名信息及企业授权信息中
     * @param org
     * @param companyName
     * @param manager
     */
    public void fddPurchasePutPersonCompany(PurchaseFadadaOrg org, String companyName, PurchaseFadadaPersonal manager);
    /**
     * Sale-side counterpart of fddPurchasePutPersonCompany, taking the sale org and manager
     * entities.
     */
    public void fddSalePutPersonCompany(SaleFadadaOrg org, String companyName, SaleFadadaPersonal manager);



    /**
     * @Description: 个人实名认证提交预理
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO
     */
    public SypmFddResultDTO fadadaVerifyPerson(SypmFddVerifyPersonDTO dto);


    /**
     * @Description: 个人实名认证记录查询
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO
     */
    public SypmFddResultDTO fadadaGetVerifyPerson(SypmFddVerifyPersonDTO dto);


    /**
     * @Description: 企业实名认证,提交企业信息进行实名账号认证
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO
     */
    public SypmFddResultDTO fadadaCreateCompany(SypmFddCreateCompanyDTO dto);


    /**
     * @Description: 查询企业用户
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultListDTO
     */
    public SypmFddResultListDTO fadadaGetCompany(SypmFddGetCompanyDTO dto);


    /**
     * @Description: 企业实名认证提交预理
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO
     */
    public SypmFddResultDTO fadadaVerifyCompany(SypmFddVerifyCompanyDTO dto);


    /**
     * @Description: 企业实名认证记录查询
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO
     */
    public SypmFddResultDTO fadadaGetVerifyCompany(SypmFddVerifyCompanyDTO dto);


    /**
     * @Description: 申请个人签章创建授权链接
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO
     */
    public SypmFddResultDTO fadadaCreateSeal(SypmFddCreateSealDTO dto);


    /**
     * @Description: 个人或企业印章授权
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO
     */
    public SypmFddResultDTO fadadaVerifySeal(SypmFddVerifySealDTO dto);


    /**
     * @Description: 个人或企业印章授权-状态变更
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO
     */
    public SypmFddResultDTO fadadaUpdateStatusSeal(SypmFddUpdateStatusSealDTO dto);


    /**
     * @Description: 印章授权申请记录查询
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO
     */
    public SypmFddResultDTO fadadaWillVerifySeal(SypmFddWillVerifySealDTO dto);


    /**
     * @Description: 文件上传
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO
     */
    public SypmFddResultDTO fadadaFileUpload(SypmFddFileUploadDTO dto);


    /**
     * @Description: 签署任务创建并推送
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO
     */
    public SypmFddResultDTO fadadaTaskCreateAndPush(SypmFddTaskCAPDTO dto);


    /**
     * @Description: 签署任务作废
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO
     */
    public SypmFddResultDTO fadadaTaskCancel(SypmFddTaskCancelDTO dto);


    /**
     * @Description: 获取签署任务详细信息
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO
     */
    public SypmFddResultDTO fadadaTaskGetDetail(SypmFddTaskGetDetailDTO dto);


    /**
     * @Description: 签署任务（设置签署控件参数和获取签章）
     * @param dto
     * @return com.selbelor.modules.electronsign.fadada.dto.SypmFddResultStringDTO
     */
    public SypmFddResultStringDTO fadadaTaskPageView(SypmFddTaskPageViewDTO dto);


    /**
     * @Description: 文件下载
     * @param dto
     * @return byte[]
     */
    public byte[] fadadaFileIdDownload(SypmFddFileIdDownloadDTO dto);
}
