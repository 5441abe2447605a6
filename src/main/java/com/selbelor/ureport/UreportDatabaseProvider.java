/*
 * Stores UReport report definitions as rows reached through UreportFileMapper, each keyed by name
 * and by the current tenant from TenantContext. Load, save, delete and listing therefore see only
 * the calling tenant's reports. Names that arrive with the configured prefix have it stripped
 * before any query. Settings under "ureport.database.provider" bind prefix and disabled through
 * the setters. savePrintFile works apart from the tenant: it copies template rows stored under
 * account "100000" into other accounts.
 */
package com.selbelor.ureport;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.bstek.ureport.provider.report.ReportFile;
import com.bstek.ureport.provider.report.ReportProvider;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.entity.UreportFile;
import com.selbelor.mapper.UreportFileMapper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * ureport2 数据库存放报表
 */
@Component
@ConfigurationProperties(prefix = "ureport.database.provider")
public class UreportDatabaseProvider implements ReportProvider {

	private static final Logger log = LoggerFactory.getLogger(UreportDatabaseProvider.class);
	private static final String NAME = "mysql-provider";
	/**
	 * getCorrectName strips this prefix, so "mysql:order.ureport.xml" is queried as
	 * "order.ureport.xml".
	 */
	private String prefix = "mysql:";
	private boolean disabled;
	@Resource
	private UreportFileMapper ureportFileMapper;

	/**
	 * 加载报表
	 * @param file
	 * @return
	 */
	@Override
	public InputStream loadReport(String file) {
		QueryWrapper<UreportFile> queryWrapper = new QueryWrapper();
		queryWrapper.eq("name", getCorrectName(file));
		// Filtering by tenant keeps tenants that use the same report name apart.
		queryWrapper.lambda().eq(UreportFile::getElsAccount, TenantContext.getTenant());
		UreportFile ureportFileEntity = ureportFileMapper.selectOne(queryWrapper);
		//如果没有找到打印文件，抛出异常
		if (ureportFileEntity == null) {
			// A missing row is raised as an error rather than returned as an empty stream.
			throw new ELSBootException(I18nUtil.translate("", "打印文件不存在,请检查Ureport报表文件"));
		}
		byte[] content = ureportFileEntity.getContent();
		InputStream inputStream = new ByteArrayInputStream(content);
		return inputStream;
	}

	/**
	 * 删除报表
	 * @param file
	 */
	@Override
	public void deleteReport(String file) {
		QueryWrapper<UreportFile> queryWrapper = new QueryWrapper();
		queryWrapper.eq("name", getCorrectName(file));
		queryWrapper.lambda().eq(UreportFile::getElsAccount, TenantContext.getTenant());
		// Deleting a name this tenant does not have affects no rows.
		ureportFileMapper.delete(queryWrapper);
	}


	/**
	 * 获取所有Reportfile
	 * @return
	 */
	@Override
	public List<ReportFile> getReportFiles() {
		QueryWrapper<UreportFile> ureportFileQueryWrapper = new QueryWrapper<>();
		ureportFileQueryWrapper.lambda().eq(UreportFile::getElsAccount,TenantContext.getTenant());
		log.info("获取TenantContext"+TenantContext.getTenant()) ;
		List<UreportFile> list = ureportFileMapper.selectList(ureportFileQueryWrapper);
		List<ReportFile> reportList = new ArrayList<>();
		for (UreportFile ureportFileEntity : list) {
			// Each row becomes a ReportFile made of its name and update time, in the order the
			// query returns them.
			reportList.add(new ReportFile(ureportFileEntity.getName(), ureportFileEntity.getUpdateTime()));
		}
		return reportList;
	}

	/**
	 * 保存报表
	 * @param file
	 * @param content
	 */
	@Override
	public void saveReport(String file, String content) {
		// The name is normalised first, so the lookup and any inserted row use the same stripped
		// name.
		file = getCorrectName(file);
		QueryWrapper<UreportFile> queryWrapper = new QueryWrapper();
		queryWrapper.eq("name", file);
		queryWrapper.lambda().eq(UreportFile::getElsAccount, TenantContext.getTenant());
		UreportFile ureportFileEntity = ureportFileMapper.selectOne(queryWrapper);
		// This is an upsert. With no row for this tenant a new one is inserted; otherwise only the
		// content is replaced, and the update uses the same name-and-tenant condition.
		if (ureportFileEntity == null) {
			ureportFileEntity = new UreportFile();
			ureportFileEntity.setName(file);
			ureportFileEntity.setElsAccount(TenantContext.getTenant());
			ureportFileEntity.setContent(content.getBytes());
			ureportFileMapper.insert(ureportFileEntity);
		} else {
			ureportFileEntity.setContent(content.getBytes());
			ureportFileMapper.update(ureportFileEntity, queryWrapper);
		}
	}

	/**
	 * 保存报表 打印专用
	 * @param fileName
	 * @param elsAccountList
	 */
	public void savePrintFile(List<String> fileName,List<String> elsAccountList){
		QueryWrapper<UreportFile> queryWrapper = new QueryWrapper();
		// Each name loses everything up to and including its first '_', so "A_invoice" becomes
		// "invoice". A name without '_' is kept whole because indexOf gives -1.
		List<String> collect = fileName.stream().map(item->item.substring(item.indexOf("_")+1)).collect(Collectors.toList());
		queryWrapper.in("name", collect);
		// 打印文件从100000复制（见addBy100000）
		queryWrapper.lambda().eq(UreportFile::getElsAccount, "100000");
		List<UreportFile> ureportFiles = ureportFileMapper.selectList(queryWrapper);
		List<UreportFile> ureportFilesNew = new ArrayList<>();
		//防御性编程
		if(CollectionUtil.isNotEmpty(ureportFiles)){
			// Templates are indexed by name; if two rows share a name, the later one wins.
			Map<String, UreportFile> collect1 = ureportFiles.stream().collect(Collectors.toMap(UreportFile::getName, Function.identity(),(key1, key2) -> key2));
			// Every target account gets a copy of every matched name, so 3 accounts and 2 matched
			// names give 6 inserts. Names with no template are skipped.
			for (String s : elsAccountList) {
				fileName.forEach(item->{
					String substring = item.substring(item.indexOf("_")+1);
					if(collect1.containsKey(substring)){
						UreportFile ureportFile1 = new UreportFile();
						BeanUtils.copyProperties(collect1.get(substring),ureportFile1);
						// The id and audit fields are cleared so each insert creates a new row.
						// The copy is stored under the full, unstripped name and the target
						// account.
						ureportFile1.setId(null);
						ureportFile1.setName(item);
						ureportFile1.setElsAccount(s);
						ureportFile1.setCreateBy(null);
						ureportFile1.setUpdateBy(null);
						ureportFile1.setCreateTime(null);
						ureportFile1.setUpdateTime(null);
						ureportFilesNew.add(ureportFile1);

					}
				});
			}
			// Rows are inserted one at a time after all copies are built. Nothing is inserted when
			// no template matched.
			for (UreportFile ureportFile : ureportFilesNew) {
				ureportFileMapper.insert(ureportFile);
			}
		}

	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public boolean disabled() {
		return disabled;
	}

	@Override
	public String getPrefix() {
		return prefix;
	}

	/**
	 * 去掉文件名的前缀
	 * @param name
	 * @return
	 */
	private String getCorrectName(String name) {
		// Only a leading prefix is removed; any other name is returned unchanged.
		if (name.startsWith(prefix)) {
			name = name.substring(prefix.length(), name.length());
		}
		return name;
	}

	public void setPrefix(final String prefix) {
		this.prefix = prefix;
	}

	public void setDisabled(final boolean disabled) {
		this.disabled = disabled;
	}

	public void setUreportFileMapper(final UreportFileMapper ureportFileMapper) {
		this.ureportFileMapper = ureportFileMapper;
	}
}
