package com.example.nzkjcdz.ui.money.bean;

/**
 * An amount of money offered on a screen; the invoice form keeps an (unused) list of them.
 */
public class AmountMoneyInfo {
}
