/*
 * Exposes REST endpoints over supplier qualification files: paged listing and statistics, create,
 * edit, single and batch delete, lookup by id or supplier account, and streaming a stored file
 * back to the client. Persistence goes through SupplierQualificationFileService, while the
 * controller builds query wrappers from request parameters and shapes the results. Account lookups
 * can be enriched by buildFile, which copies each record into a SupplierFileDTO and derives an
 * expiry status from its end-of-validity time against a 14-day window. Both download endpoints
 * resolve the stored relative path under the configured upload directory and refuse anything whose
 * canonical path leaves it.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.dto.SupplierFileDTO;
import com.selbelor.modules.supplier.dto.SupplierMasterFileDTO;
import com.selbelor.modules.supplier.entity.SupplierQualificationFile;
import com.selbelor.modules.supplier.service.SupplierQualificationFileService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 附件详情
 */
@Api(tags = "供应商附件详情")
@RestController
@RequestMapping("/supplier/supplierQualificationFile")
public class SupplierQualificationFileController extends BaseController<SupplierQualificationFile, SupplierQualificationFileService> {
    private static final Logger log = LoggerFactory.getLogger(SupplierQualificationFileController.class);

	@Autowired
    private SupplierQualificationFileService supplierQualificationFileService;
    /**
     * Root directory for stored files; every file address read from the database is resolved
     * relative to it.
     */
    @Value("${els.path.upload}")
	private String uploadpath;

    @GetMapping("supplierFile")
    @ApiOperation(value = "供应商资质文件统计", notes = "供应商资质文件统计")
    public Result<?> supplierFile(SupplierMasterFileDTO supplierMasterFileDTO,@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                  HttpServletRequest req) {
        // Conditions come from both the bound DTO and the full request parameter map; the service
        // then runs its statistics query for the requested page.
        QueryWrapper<SupplierMasterFileDTO> queryWrapper = QueryGenerator.initQueryWrapper(supplierMasterFileDTO, req.getParameterMap());
        Page<SupplierMasterFileDTO> page = new Page<SupplierMasterFileDTO>(pageNo, pageSize);
        IPage<SupplierMasterFileDTO> supplierMasterFileDTOIPage = supplierQualificationFileService.supplierFile(page,queryWrapper);
        return Result.ok(supplierMasterFileDTOIPage);
    }

    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
	public Result<?> queryPageList(SupplierQualificationFile supplierQualificationFile,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<SupplierQualificationFile> queryWrapper = QueryGenerator.initQueryWrapper(supplierQualificationFile, req.getParameterMap());
		Page<SupplierQualificationFile> page = new Page<SupplierQualificationFile>(pageNo, pageSize);
		IPage<SupplierQualificationFile> pageList = supplierQualificationFileService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param supplierQualificationFile
	 * @return
	 */
	@AutoLog("供应商附件详情-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody SupplierQualificationFile supplierQualificationFile) {
	    supplierQualificationFileService.saveSupplierQualificationFile(supplierQualificationFile);
		return Result.ok(supplierQualificationFile);
	}
	
	/**
	 * 编辑
	 *
	 * @param supplierQualificationFile
	 * @return
	 */
	@AutoLog("供应商附件详情-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody SupplierQualificationFile supplierQualificationFile) {
		supplierQualificationFileService.updateSupplierQualificationFile(supplierQualificationFile);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("供应商附件详情-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		supplierQualificationFileService.delSupplierQualificationFile(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("供应商附件详情-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Ids are split on commas with no trimming: "a,b" gives two ids and trailing commas add no
		// entries, but "a,,b" yields an empty id in the middle.
		List<String> idList = Arrays.asList(ids.split(","));
		supplierQualificationFileService.delBatchSupplierQualificationFile(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		SupplierQualificationFile supplierQualificationFile = supplierQualificationFileService.getById(id);
		return Result.ok(supplierQualificationFile);
	}


	 /**
	 * 根据供应商账号查询资质信息，并附带过期状态
	 * @param elsAccount
	 * @return
	 */
    @ApiOperation(value="通过供应商账号查询资质信息", notes="通过供应商账号查询资质信息")
    @GetMapping(value = "/queryByElsAccountNew")
    public Result<?> queryByElsAccountNew(@RequestParam(name="elsAccount") String elsAccount) {
        List<SupplierQualificationFile> supplierQualificationFiles =supplierQualificationFileService.queryByElsAccount(elsAccount);
        // Every record is returned with its derived expiry status, including records with status
        // 1.
        List<SupplierFileDTO> list = supplierQualificationFiles.stream().map(this::buildFile).collect(Collectors.toList());
        return Result.ok(list);
    }

	/**
	 * 根据供应商账号查询即将过期或已过期的资质信息
	 * @param elsAccount
	 * @return
	 */
	@ApiOperation(value="通过供应商账号查询资质信息", notes="通过供应商账号查询资质信息")
	@GetMapping(value = "/queryByElsAccountAndStatus")
	public Result<?> queryByElsAccountAndStatus(@RequestParam(name="elsAccount") String elsAccount) {
		return Result.ok(buildFile(elsAccount));
	}

	public List<SupplierFileDTO> buildFile(String elsAccount){
		List<SupplierQualificationFile> supplierQualificationFiles =supplierQualificationFileService.queryByElsAccount(elsAccount);
		// Keeps only records whose derived status is 2 or 3, meaning expiring within 14 days or
		// already expired. Records with no end time get status 1 and are dropped.
		List<SupplierFileDTO> list = supplierQualificationFiles.stream().map(this::buildFile).filter(s-> !s.getExpireStatus().equals("1")).collect(Collectors.toList());

		return list;
	}

    /**
     * Copies the record's properties into a DTO and sets expireStatus. The status is 1 when there
     * is no end time or it lies more than 14 days ahead, 3 when it is at or before now, and 2 when
     * it is after now but no later than now plus 14 days. For example, an end time 10 days ahead
     * gives 2, one 20 days ahead gives 1, and one a second in the past gives 3.
     */
    private SupplierFileDTO buildFile(SupplierQualificationFile supplierQualificationFile){
        SupplierFileDTO supplierFileDTO = new SupplierFileDTO();
        BeanUtils.copyProperties(supplierQualificationFile,supplierFileDTO);
        //过期查询
        /**
         * 待办状态（1正常 2即将过期 3已过期）
         */
        if (Objects.isNull(supplierFileDTO.getEndValidTime())){
			//默认没过期
			supplierFileDTO.setExpireStatus("1");
			return supplierFileDTO;
		}
        //结束时间
        Date endDate = supplierFileDTO.getEndValidTime();
        //当前时间
        Date nowDate = new Date(System.currentTimeMillis());
        // The 14 days are added on the default calendar and time zone, so the threshold follows
        // calendar days rather than a fixed count of milliseconds across daylight-saving changes.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowDate);
        //日 DAY_OF_MONTH 天
        calendar.add(Calendar.DAY_OF_MONTH, 14);
        //当前时间的14天后的时间
        Date expireDate = calendar.getTime();
		//默认没过期
		supplierFileDTO.setExpireStatus("1");
		//结束时间不晚于当前时间，已过期  (3)
		if (endDate.compareTo(nowDate) <= 0) {
			supplierFileDTO.setExpireStatus("3");
		}
		//结束时间在当前时间14天内，即将过期   (2)
		if (endDate.compareTo(expireDate) <= 0 && endDate.compareTo(nowDate) > 0) {
			supplierFileDTO.setExpireStatus("2");
		}

		return supplierFileDTO;
    }


 	/**
	 * 根据供应商账号查询资质信息
	 *
	 * @param elsAccount
	 * @return
	 */
    @ApiOperation(value="通过供应商账号查询资质信息", notes="通过供应商账号查询资质信息")
    @GetMapping(value = "/queryByElsAccount")
    public Result<?> queryByElsAccount(@RequestParam(name="elsAccount") String elsAccount) {
        List<SupplierQualificationFile> supplierQualificationFiles =supplierQualificationFileService.queryByElsAccount(elsAccount);
        return Result.ok(supplierQualificationFiles);
    }



	/**
	 * 采购附件文件下载
	 *
	 * @param id
	 * @param response
	 */
    @AutoLog(value = "采购附件-下载", operateType = 1)
	@GetMapping("/download")
	public void download(@RequestParam(name = "id") String id, HttpServletResponse response) {
		SupplierQualificationFile supplierQualificationFile = supplierQualificationFileService.getById(id);
		// The stored file address is appended to the upload root with a separator, and the
		// resulting path is logged before any existence check.
		String path = uploadpath + File.separator + supplierQualificationFile.getFileAddress();
		log.info("SupplierQualificationFileController download file path :{}", path);
		File file = new File(path);
		// Refuses files that don't exist or whose canonical path falls outside the upload root,
		// failing with a translated message before anything is written to the response.
		Assert.isTrue(isInsideUploadPath(file) && file.exists(), I18nUtil.translate("", "附件不存在或已被删除"));
		try {
			try (ServletOutputStream outputStream = response.getOutputStream();
				 InputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
				//设置下载附件的文件名
				response.addHeader("Content-Disposition", "qualificationFile;fileName=" + new String(file.getName().getBytes(StandardCharsets.UTF_8),StandardCharsets.ISO_8859_1));
				byte[] buf = new byte[1024];
				int len;
				// Copies in 1 KB chunks until read returns -1 at end of file.
				while ((len = inputStream.read(buf)) > 0) {
					outputStream.write(buf, 0, len);
				}
				//刷新缓冲，强制将缓冲区数据输出
				outputStream.flush();
			}
		} catch (Exception e) {
			// Failures after the checks are only logged; the client gets whatever was already
			// written and no error result.
			log.error("文件下载失败"+e.getMessage());
		}
	}

	/**
	 * Canonicalizes both the upload root and the target, resolving ".." segments and symbolic
	 * links, then compares whole path components, so a sibling directory such as upload2 does not
	 * match a root named upload. Any IOException during canonicalization counts as outside.
	 */
	private boolean isInsideUploadPath(File file) {
		try {
			File base = new File(uploadpath + File.separator).getCanonicalFile();
			File target = file.getCanonicalFile();
			return target.toPath().startsWith(base.toPath());
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 采购附件文件下载（noToken 路径）
	 *
	 * @param id
	 * @param response
	 */
	@AutoLog(value = "采购附件-下载", operateType = 1)
	@GetMapping("/downloadNoToken")
	public void downloadNoToken(@RequestParam(name = "id") String id, HttpServletResponse response) {
		// Same lookup, checks and streaming as download, served under a separate path.
		SupplierQualificationFile supplierQualificationFile = supplierQualificationFileService.getById(id);
		String path = uploadpath + File.separator + supplierQualificationFile.getFileAddress();
		log.info("SupplierQualificationFileController download file path :{}", path);
		File file = new File(path);
		Assert.isTrue(isInsideUploadPath(file) && file.exists(), I18nUtil.translate("", "附件不存在或已被删除"));
		try {
			try (ServletOutputStream outputStream = response.getOutputStream();
				 InputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
				//设置下载附件的文件名
				response.addHeader("Content-Disposition", "qualificationFile;fileName=" + new String(file.getName().getBytes(StandardCharsets.UTF_8),StandardCharsets.ISO_8859_1));
				byte[] buf = new byte[1024];
				int len;
				while ((len = inputStream.read(buf)) > 0) {
					outputStream.write(buf, 0, len);
				}
				//刷新缓冲，强制将缓冲区数据输出
				outputStream.flush();
			}
		} catch (Exception e) {
			log.error("文件下载失败"+e.getMessage());
		}
	}
}
