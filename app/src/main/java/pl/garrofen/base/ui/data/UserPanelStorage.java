/*
 * Keeps the user panel values as plain mutable fields. Until they are set, the fields hold 0,
 * empty strings and an empty list. The class has no synchronisation, so threads that share an
 * instance must coordinate themselves.
 */
package pl.garrofen.base.ui.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of the user panel that the app keeps for the logged-in user: the user, the catering's code and
 * logo, and the diets the user has now.
 */
public class UserPanelStorage {

    private long userId = 0L;
    private String code = "";
    private String logo = "";
    private List<ActiveDiet> dietVariants = new ArrayList<>();

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Returns the stored list itself, so changes made through it change the stored diets.
     */
    public List<ActiveDiet> getDietVariants() {
        return dietVariants;
    }

    /**
     * Keeps whatever list it is given, null included.
     */
    public void setDietVariants(List<ActiveDiet> dietVariants) {
        this.dietVariants = dietVariants;
    }
}
