package com.selbelor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Start of the supplier-relationship platform: one process that holds every module.
 */
@SpringBootApplication(scanBasePackages = "com.selbelor")
@MapperScan("com.selbelor.**.mapper")
public class SrmApplication {

    public static void main(String[] args) {
        SpringApplication.run(SrmApplication.class, args);
    }
}
