/*
 * Carries the user name, the current company name and the company images path to the main screen.
 * MainPresenter fills it through the Builder and reads imagesPath to decide whether to load a
 * logo.
 */
package com.zalralix.soft.sf.main;

public class UserViewModel {
    private String name;
    private String currentCompany;
    private String imagesPath;

    public static Builder build() {
        return new Builder();
    }

    /**
     * Leaves all three fields null.
     */
    public UserViewModel() {
    }

    public UserViewModel(String name, String currentCompany, String imagesPath) {
        this.name = name;
        this.currentCompany = currentCompany;
        this.imagesPath = imagesPath;
    }

    public String getName() {
        return this.name;
    }

    public String getCurrentCompany() {
        return this.currentCompany;
    }

    public String getImagesPath() {
        return imagesPath;
    }

    /**
     * done() passes the fields straight to the constructor, so unset values stay null; a null
     * imagesPath makes MainPresenter skip the logo load.
     */
    public static class Builder {
        private String name;
        private String currentCompany;
        private String imagesPath;

        Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder currentCompany(String currentCompany) {
            this.currentCompany = currentCompany;
            return this;
        }

        public Builder imagesPath(String imagesPath) {
            this.imagesPath = imagesPath;
            return this;
        }

        public UserViewModel done() {
            return new UserViewModel(name, currentCompany, imagesPath);
        }

        public String toString() {
            return "UserViewModel.Builder(name=" + this.name + ", currentCompany=" + this.currentCompany + ", imagesPath=" + this.imagesPath + ")";
        }
    }
}
