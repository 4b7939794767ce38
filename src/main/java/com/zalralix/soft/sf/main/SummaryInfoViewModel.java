/*
 * Holds the three summary counts as display-ready strings, built through the nested Builder and
 * read back through getters. It has no setters, so its values stay as done() passed them.
 */
package com.zalralix.soft.sf.main;

/**
 * Values are strings rather than numbers, so any number formatting happens before the model
 * reaches the view.
 */
class SummaryInfoViewModel {
    private String generatedOrders;
    private String generatedBudgets;
    private String assignedClients;

    public static Builder build() {
        return new Builder();
    }

    public SummaryInfoViewModel(String generatedOrders, String generatedBudgets, String assignedClients) {
        this.generatedOrders = generatedOrders;
        this.generatedBudgets = generatedBudgets;
        this.assignedClients = assignedClients;
    }

    public String getGeneratedOrders() {
        return this.generatedOrders;
    }

    public String getGeneratedBudgets() {
        return this.generatedBudgets;
    }

    public String getAssignedClients() {
        return this.assignedClients;
    }

    /**
     * Setters may be called in any order. A field left unset stays null in the built model,
     * because done() copies whatever is present without checks.
     */
    public static class Builder {
        private String generatedOrders;
        private String generatedBudgets;
        private String assignedClients;

        /**
         * Package-private, so code outside this package gets a Builder only through build().
         */
        Builder() {
        }

        public Builder generatedOrders(String generatedOrders) {
            this.generatedOrders = generatedOrders;
            return this;
        }

        public Builder generatedBudgets(String generatedBudgets) {
            this.generatedBudgets = generatedBudgets;
            return this;
        }

        public Builder assignedClients(String assignedClients) {
            this.assignedClients = assignedClients;
            return this;
        }

        public SummaryInfoViewModel done() {
            return new SummaryInfoViewModel(generatedOrders, generatedBudgets, assignedClients);
        }

        /**
         * Describes the pending builder state and prints unset fields as null.
         */
        public String toString() {
            return "SummaryInfoViewModel.Builder(generatedOrders=" + this.generatedOrders + ", generatedBudgets=" + this.generatedBudgets + ", assignedClients=" + this.assignedClients + ")";
        }
    }
}
