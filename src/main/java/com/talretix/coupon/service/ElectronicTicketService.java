/*
 * Service type that adds nothing to the CyberService it extends.
 */
package com.talretix.coupon.service;

import com.nornetro.androidapp.CyberService;

public class ElectronicTicketService extends CyberService {
}
