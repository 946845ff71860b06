// Stand-in for Vault: a transaction's answer.
package net.milkbowl.vault.economy;

/**
 * Carries no result here, unlike Vault's, which reports amount, balance and success.
 */
public class EconomyResponse {
}
