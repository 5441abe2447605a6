/*
 * Stores an archive configuration as a head row with numbered item rows, renders a shell script
 * from a FreeMarker template and runs the stored script through /bin/sh. On the write path,
 * saveConfig has generateScript fill the cut-off dates and script text on the VO, copies the VO
 * onto the entity and saves it through saveMain or updateMain, both of which rewrite the items via
 * insertData. executeScript reads the saved head, writes its script to a file, runs it with exeCmd
 * and stores the output on the head and on a log row.
 */
package com.selbelor.modules.archiver.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.archiver.entity.ArchiverConfigHead;
import com.selbelor.modules.archiver.entity.ArchiverConfigItem;
import com.selbelor.modules.archiver.entity.ArchiverLog;
import com.selbelor.modules.archiver.mapper.ArchiverConfigHeadMapper;
import com.selbelor.modules.archiver.mapper.ArchiverLogMapper;
import com.selbelor.modules.archiver.service.ArchiverConfigHeadService;
import com.selbelor.modules.archiver.service.ArchiverConfigItemService;
import com.selbelor.modules.archiver.vo.ArchiverConfigHeadVO;
import com.selbelor.modules.template.util.FreeMarkerTemplateUtils;

import freemarker.template.Template;

import javax.annotation.Resource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.time.DateUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 归档写入配置
 */
@Service
public class ArchiverConfigHeadServiceImpl extends BaseServiceImpl<ArchiverConfigHeadMapper, ArchiverConfigHead> implements ArchiverConfigHeadService {

	@Autowired
	private ArchiverConfigItemService archiverConfigItemService;

	/**
	 * Log rows are written through the mapper directly: inserted before the script runs and
	 * updated with its output afterwards.
	 */
	@Resource
	private ArchiverLogMapper archiverLogMapper;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(ArchiverConfigHead archiverConfigHead, List<ArchiverConfigItem> archiverConfigItemList) {
		// The head is inserted first, and insertData then copies the head's id onto each item as
		// its foreign key.
		baseMapper.insert(archiverConfigHead);
		super.setHeadDefaultValue(archiverConfigHead);
		insertData(archiverConfigHead, archiverConfigItemList);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(ArchiverConfigHead archiverConfigHead, List<ArchiverConfigItem> archiverConfigItemList) {
		int count = baseMapper.updateById(archiverConfigHead);
		// Zero updated rows, for example when the head was deleted meanwhile, makes the assert
		// throw IllegalArgumentException, a RuntimeException, so the transaction rolls back with
		// the translated stale-data message.
		Assert.isTrue(count != 0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	    //1.先删除子表数据
	    archiverConfigItemService.deleteByMainId(archiverConfigHead.getId());
	    //2.子表数据重新插入
	    insertData(archiverConfigHead, archiverConfigItemList);
	}

	/**
	 * Numbers the items 1..n in list order, clears their ids, links them to the head and
	 * batch-saves them 2000 rows per batch. A null or empty list inserts nothing, so an update
	 * with no items leaves the head with none.
	 */
	private void insertData(ArchiverConfigHead archiverConfigHead, List<ArchiverConfigItem> archiverConfigItemList) {
		if(!CollectionUtils.isEmpty(archiverConfigItemList)) {

			int index = 1;
			for(ArchiverConfigItem entity: archiverConfigItemList) {
				//外键设置
				entity.setId(null);
				entity.setItemNumber(index++);
				entity.setHeadId(archiverConfigHead.getId());
				SysUtil.setSysParam(entity,archiverConfigHead);
			}
			archiverConfigItemService.saveBatch(archiverConfigItemList, 2000);
		}
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Items go before the head, inside one transaction, so a failure leaves both in place.
		archiverConfigItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		for(Serializable id:idList) {
			archiverConfigItemService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveConfig(ArchiverConfigHeadVO archiverConfigHeadPage) {
        //生成sh脚本
        generateScript(archiverConfigHeadPage);

        // The copy runs after generateScript, so the script text just rendered onto the VO is
        // saved with the head.
        ArchiverConfigHead archiverConfigHead = new ArchiverConfigHead();
		BeanUtils.copyProperties(archiverConfigHeadPage,archiverConfigHead);
		if(StrUtil.isBlank(archiverConfigHeadPage.getId())){
		    saveMain(archiverConfigHead, archiverConfigHeadPage.getArchiverConfigItemList());
        }else{
            updateMain(archiverConfigHead, archiverConfigHeadPage.getArchiverConfigItemList());
        }
		// Passes the head id back to the caller through the VO; for a new head, this is the id
		// left on the entity by the insert.
		archiverConfigHeadPage.setId(archiverConfigHead.getId());
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void generateScript(ArchiverConfigHeadVO archiverConfigHeadPage) {
        try{
            List<ArchiverConfigItem> itemList = archiverConfigHeadPage.getArchiverConfigItemList();
            Assert.isTrue(!CollectionUtils.isEmpty(itemList), "归档行配置不能为空！");

            StringWriter sw = new StringWriter();
            Template tpl = FreeMarkerTemplateUtils.getTemplate("archiver_script.ftl");
            // The map holds the VO and the list by reference, so the dates set below are visible
            // when the template is processed.
            Map<String, Object> map = new HashMap<>();
            map.put("head", archiverConfigHeadPage);
            map.put("itemList", itemList);
            // The head cut-off date is now minus archiverMonths months, as yyyy-MM-dd; for "6" it
            // is the date six months before now. A null or non-numeric value makes parseInt throw,
            // and the catch rewraps that as ELSBootException.
            archiverConfigHeadPage.setArchiverDate(DateUtil.format(DateUtils.addMonths(new Date(),-Integer.parseInt(archiverConfigHeadPage.getArchiverMonths())),"yyyy-MM-dd"));
            for(ArchiverConfigItem item : itemList){
                // Items with no month count of their own take the head's cut-off date; the others
                // compute their own in the same way, so "3" gives three months before now.
                if(item.getArchiverMonths()==null){
                    item.setArchiverDate(archiverConfigHeadPage.getArchiverDate());
                }else{
                    item.setArchiverDate(DateUtil.format(DateUtils.addMonths(new Date(),-Integer.parseInt(item.getArchiverMonths())),"yyyy-MM-dd"));
                }
            }
            // Rendering must follow the date assignments, because the template reads the dates
            // from these same objects.
            tpl.process(map, sw);
            archiverConfigHeadPage.setScriptContent(sw.toString());
        }catch (Exception e){
            // Every failure, including the empty-items assert, surfaces as ELSBootException
            // wrapping the original exception.
            throw new ELSBootException(e);
        }
    }

    @Override
    public void executeScript(ArchiverConfigHeadVO archiverConfigHeadPage) {
    	// Works from the stored head, not the VO, so the script that runs is the one last saved
    	// and the VO only needs its id.
    	ArchiverConfigHead head = baseMapper.selectById(archiverConfigHeadPage.getId());
    	if(head == null){
    		throw new ELSBootException("请先保存配置！");
		}
		Assert.isTrue(StrUtil.isNotBlank(head.getScriptContent()),"归档脚本为空，请重新保存生成！");

		//记录日志
		ArchiverLog archiverLog = new ArchiverLog();
		archiverLog.setHeadId(head.getId());
		archiverLog.setElsAccount(head.getElsAccount());
		archiverLog.setScriptContent(head.getScriptContent());
		archiverLog.setCreateBy(getLoginSubAndName());
		archiverLog.setCreateTime(new Date());
		// The insert gives the log row the id that the closing updateById uses to add the output.
		archiverLogMapper.insert(archiverLog);

		String scriptFile = System.getProperty("user.dir") + "/archiver_script.sh";
		String command = "sh " + scriptFile;
		this.log.warn("scriptFile:"+ scriptFile);
    	writeScript(scriptFile, head.getScriptContent());
    	// exeCmd does not throw on an I/O error, an interrupt or a timeout; it returns a message
    	// string, which is stored as the result like normal output.
    	String log = exeCmd(command);
		//归档脚本日志记录到配置单中，并且更新到日志记录中
		head.setExecuteResult(log);
		archiverConfigHeadPage.setExecuteResult(log);
		this.updateById(head);

		//更新日志
		archiverLog.setExecuteResult(log);
		archiverLog.setUpdateBy(getLoginSubAndName());
		archiverLog.setUpdateTime(new Date());
		archiverLogMapper.updateById(archiverLog);
    }

    /**
     * 写入脚本文件
     */
    public void writeScript(String scriptFile, String scriptContent){
        FileWriter fileWriter = null;
        try{
            //先删除原脚本
            File file = new File(scriptFile);
            // An existing file is deleted first; if the delete fails, the method throws before
            // writing.
            if(file.exists()){
                boolean result = file.delete();
                if(!result){
                    throw new ELSBootException("file delete failed!");
                }
            }
            fileWriter = new FileWriter(file);
            fileWriter.write(scriptContent);
        }catch(IOException e){
            throw new ELSBootException(e);
        }finally {
            if(fileWriter!=null){
                try {
                    fileWriter.close();
                }catch (IOException e){
                    log.error("fileWriter.close_failed:",e);
                }
            }
        }
    }

    /**
     * Runs the command through /bin/sh -c with stderr merged into stdout and returns every output
     * line joined by newlines and trimmed; each line is also logged at warn level. Output is read
     * until the stream ends, and then the process gets up to five minutes to exit. A timeout, an
     * interrupt or an I/O error returns a message string instead of throwing.
     */
    public String exeCmd(String commandStr) {
        Process ps = null;
        StringBuilder sb = new StringBuilder();

        try {
            ProcessBuilder pb = new ProcessBuilder("/bin/sh", "-c", commandStr);
            pb.redirectErrorStream(true);
            ps = pb.start();

            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(ps.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = br.readLine()) != null) {
                    log.warn(line);
                    sb.append(line).append("\n");
                }
            }

            // 处理可能的超时情况
            if (!ps.waitFor(5, TimeUnit.MINUTES)) {
                ps.destroyForcibly();
                return "Command execution timeout (5 minutes)";
            }

            return sb.toString().trim();

        } catch (InterruptedException e) {
            if (ps != null) {
                ps.destroyForcibly();
            }
            // Restores the interrupt flag that InterruptedException cleared, so callers can still
            // see it.
            Thread.currentThread().interrupt();
            log.error("Command execution interrupted", e);
            return "Command execution interrupted: " + e.getMessage();

        } catch (IOException e) {
            if (ps != null) {
                ps.destroyForcibly();
            }
            log.error("I/O error during command execution", e);
            return "I/O error: " + e.getMessage();
        } finally {
            // 确保进程被终止
            if (ps != null && ps.isAlive()) {
                ps.destroyForcibly();
            }
        }
    }

    /**
     * Prints the date six months before now in the same yyyy-MM-dd form that generateScript
     * produces.
     */
    public static void main(String[] args) {
        System.out.println(DateUtil.format(DateUtils.addMonths(new Date(),-6),"yyyy-MM-dd"));
    }
}
