/*
 * Stores uflo process definition files in a database table through UfloFileMapper, with each row
 * scoped to the logged-in user's ELS account. support claims a file name when it starts with the
 * configured prefix; every operation then strips that prefix and matches rows by name plus
 * account, so two accounts may keep files of the same name. Prefix and disabled flag are bound
 * from properties under ureport.database.provider.
 */
package com.selbelor.modules.uflo.provider.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.bstek.uflo.console.provider.ProcessFile;
import com.bstek.uflo.console.provider.ProcessProvider;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.uflo.entity.UfloFile;
import com.selbelor.modules.uflo.mapper.UfloFileMapper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.shiro.SecurityUtils;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "ureport.database.provider")
public class UfloDatabaseProviderImpl implements ProcessProvider {
    private static final String NAME = "mysql-provider";
    /**
     * Default routing prefix, replaceable through configuration binding.
     */
    private String prefix = "mysql:";
    private boolean disabled;

    @Resource
    private UfloFileMapper ufloFileMapper;

    public InputStream loadProcess(String file) {

        LambdaQueryWrapper<UfloFile> queryWrapper = new LambdaQueryWrapper<>();
        // The principal must be present, since its account forms part of every query in this
        // class.
        LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        queryWrapper.eq(UfloFile::getName, getCorrectName(file));
        queryWrapper.eq(UfloFile::getElsAccount, user.getElsAccount());
        UfloFile ureportFileEntity = ufloFileMapper.selectOne(queryWrapper);
        // Content is returned as the raw stored bytes; saveProcess writes them as UTF-8.
        byte[] content = ureportFileEntity.getContent();
        return new ByteArrayInputStream(content);
    }

    public void deleteProcess(String file) {

        LambdaQueryWrapper<UfloFile> queryWrapper = new LambdaQueryWrapper<>();
        LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        queryWrapper.eq(UfloFile::getName, getCorrectName(file));
        queryWrapper.eq(UfloFile::getElsAccount, user.getElsAccount());
        ufloFileMapper.delete(queryWrapper);
    }

    public List<ProcessFile> loadAllProcesses() {

        LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        List<UfloFile> list = ufloFileMapper.selectList(new LambdaQueryWrapper<UfloFile>().eq(UfloFile::getElsAccount, user.getElsAccount()));
        List<ProcessFile> reportList = new ArrayList<>();
        // Names are listed as stored, without the prefix.
        for (UfloFile ureportFileEntity : list) {
            reportList.add(new ProcessFile(ureportFileEntity.getName(), ureportFileEntity.getUpdateTime()));
        }
        return reportList;
    }

    public void saveProcess(String file, String content) {

        LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        file = getCorrectName(file);
        LambdaQueryWrapper<UfloFile> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UfloFile::getName, file);
        queryWrapper.eq(UfloFile::getElsAccount, user.getElsAccount());
        // Look up by name and account to choose between insert and update.
        UfloFile ureportFileEntity = ufloFileMapper.selectOne(queryWrapper);
        if (ureportFileEntity == null) {
            ureportFileEntity = new UfloFile();
            ureportFileEntity.setName(file);
            ureportFileEntity.setElsAccount(user.getElsAccount());
            ureportFileEntity.setContent(content.getBytes(StandardCharsets.UTF_8));
            ufloFileMapper.insert(ureportFileEntity);
        } else {
            ureportFileEntity.setContent(content.getBytes(StandardCharsets.UTF_8));
            // Update reuses the lookup wrapper, so only the row of this name and account gets the
            // new content.
            ufloFileMapper.update(ureportFileEntity, queryWrapper);
        }
    }

    public String getName() {
        return NAME;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Removes one leading prefix only: with prefix "mysql:", "mysql:demo" becomes "demo", while
     * "demo" passes unchanged.
     */
    private String getCorrectName(String name) {
        if (name.startsWith(prefix)) {
            name = name.substring(prefix.length());
        }
        return name;
    }

    /**
     * Case-sensitive prefix match decides whether this provider handles a file name.
     */
    public boolean support(String fileName) {
        if (fileName.startsWith(prefix)) {
            return true;
        }
        return false;
    }

    /**
     * Called by Spring configuration binding; support and getCorrectName read the new prefix
     * afterwards.
     */
    public void setPrefix(final String prefix) {
        this.prefix = prefix;
    }


    public void setDisabled(final boolean disabled) {
        this.disabled = disabled;
    }

    public void setUfloFileMapper(final UfloFileMapper ufloFileMapper) {
        this.ufloFileMapper = ufloFileMapper;
    }
}
