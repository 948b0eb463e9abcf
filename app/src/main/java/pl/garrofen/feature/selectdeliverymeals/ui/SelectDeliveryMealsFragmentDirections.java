/*
 * Builds the navigation actions that lead away from the delivery meal selection screen. Each
 * action is an androidx NavDirections that pairs a destination action id with an argument Bundle.
 * Actions without arguments are plain ActionOnlyNavDirections. The three actions that carry data
 * are nested classes: each keeps its values in a private map, offers fluent setters and getters,
 * and builds a fresh Bundle from the map on every getArguments call. The outer class only holds
 * static entry points and cannot be instantiated.
 */
package pl.garrofen.feature.selectdeliverymeals.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import pl.garrofen.R;
import pl.garrofen.feature.mealdetails.model.UiMealDetails;
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.MealCategory;

public class SelectDeliveryMealsFragmentDirections {
    /**
     * Private, so the class serves only as a holder for its static factory methods.
     */
    private SelectDeliveryMealsFragmentDirections() {
    }

    /**
     * No arguments travel with this action, so the returned directions carry only the action id
     * and yield an empty Bundle.
     */
    @NonNull
    public static NavDirections actionSelectDeliveryMealsFragmentToChooseAdditionsFragment() {
        return new ActionOnlyNavDirections(R.id.action_selectDeliveryMealsFragment_to_chooseAdditionsFragment);
    }

    @NonNull
    public static NavDirections actionSelectDeliveryMealsFragmentToOrderSummaryFragment() {
        return new ActionOnlyNavDirections(R.id.action_selectDeliveryMealsFragment_to_orderSummaryFragment);
    }

    /**
     * The meal is checked for null inside the private constructor, so passing null here ends in
     * IllegalArgumentException instead of producing directions.
     */
    @NonNull
    public static ActionSelectDeliveryMealsFragmentToMealDetailsFragment actionSelectDeliveryMealsFragmentToMealDetailsFragment(
            @NonNull UiMealDetails meal) {
        return new ActionSelectDeliveryMealsFragmentToMealDetailsFragment(meal);
    }

    @NonNull
    public static ActionSelectDeliveryMealsFragmentToPickAMealFragment actionSelectDeliveryMealsFragmentToPickAMealFragment(
            @NonNull MealCategory mealCategory) {
        return new ActionSelectDeliveryMealsFragmentToPickAMealFragment(mealCategory);
    }

    /**
     * orderDietId is a primitive, so unlike the other argument actions there is no null check, and
     * any long value, including zero or a negative one, is accepted.
     */
    @NonNull
    public static ActionSelectDeliveryMealsFragmentToAddToCartConfirmationFragment actionSelectDeliveryMealsFragmentToAddToCartConfirmationFragment(
            long orderDietId) {
        return new ActionSelectDeliveryMealsFragmentToAddToCartConfirmationFragment(orderDietId);
    }

    @NonNull
    public static NavDirections actionSelectDeliveryMealsFragmentToChooseADeliveryAddressFragment() {
        return new ActionOnlyNavDirections(R.id.action_selectDeliveryMealsFragment_to_chooseADeliveryAddressFragment);
    }

    /**
     * Carries one required meal argument to the meal details screen. Equality and hashing cover
     * the meal and the action id, so two instances built with equal meals compare equal.
     */
    public static class ActionSelectDeliveryMealsFragmentToMealDetailsFragment implements NavDirections {
        /**
         * Raw map from argument name to value. The same key string is used for storage, for lookup
         * in the getter and as the Bundle entry name.
         */
        private final HashMap arguments = new HashMap();

        private ActionSelectDeliveryMealsFragmentToMealDetailsFragment(@NonNull UiMealDetails meal) {
            if (meal == null) {
                throw new IllegalArgumentException("Argument \"meal\" is marked as non-null but was passed a null value.");
            }
            // After this put the "meal" key is present for the object's whole life, because the
            // setter only overwrites it and nothing removes it.
            this.arguments.put("meal", meal);
        }

        @NonNull
        public ActionSelectDeliveryMealsFragmentToMealDetailsFragment setMeal(@NonNull UiMealDetails meal) {
            if (meal == null) {
                throw new IllegalArgumentException("Argument \"meal\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("meal", meal);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a setter call made after creation is
            // reflected the next time the arguments are read.
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("meal")) {
                UiMealDetails meal = (UiMealDetails) arguments.get("meal");
                // The branch depends on the declared type UiMealDetails, not on the runtime
                // object. A Parcelable type goes in through putParcelable, otherwise a
                // Serializable type goes through putSerializable, otherwise the call throws. A
                // null value would also take the Parcelable path, but the constructor and setter
                // keep null out.
                if (Parcelable.class.isAssignableFrom(UiMealDetails.class) || meal == null) {
                    __outArguments.putParcelable("meal", (Parcelable) Parcelable.class.cast(meal));
                } else if (Serializable.class.isAssignableFrom(UiMealDetails.class)) {
                    __outArguments.putSerializable("meal", (Serializable) Serializable.class.cast(meal));
                } else {
                    throw new UnsupportedOperationException(UiMealDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_selectDeliveryMealsFragment_to_mealDetailsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public UiMealDetails getMeal() {
            return (UiMealDetails) arguments.get("meal");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Requires an exact class match, so an instance of a subclass never equals this one.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionSelectDeliveryMealsFragmentToMealDetailsFragment that = (ActionSelectDeliveryMealsFragmentToMealDetailsFragment) object;
            if (arguments.containsKey("meal") != that.arguments.containsKey("meal")) {
                return false;
            }
            // Compares the meals in a null-safe way, delegating to UiMealDetails.equals.
            if (getMeal() != null ? !getMeal().equals(that.getMeal()) : that.getMeal() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses the usual 31-multiplier combination, with a null meal counting as 0. Example: a
            // meal hashing to 7 with action id A gives 31*(31*1+7)+A = 1178+A.
            result = 31 * result + (getMeal() != null ? getMeal().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSelectDeliveryMealsFragmentToMealDetailsFragment(actionId=" + getActionId() + "){"
                    + "meal=" + getMeal()
                    + "}";
        }
    }

    /**
     * Same shape as the meal details action, but carries one required MealCategory argument to the
     * pick-a-meal screen.
     */
    public static class ActionSelectDeliveryMealsFragmentToPickAMealFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionSelectDeliveryMealsFragmentToPickAMealFragment(@NonNull MealCategory mealCategory) {
            if (mealCategory == null) {
                throw new IllegalArgumentException("Argument \"mealCategory\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mealCategory", mealCategory);
        }

        @NonNull
        public ActionSelectDeliveryMealsFragmentToPickAMealFragment setMealCategory(
                @NonNull MealCategory mealCategory) {
            if (mealCategory == null) {
                throw new IllegalArgumentException("Argument \"mealCategory\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mealCategory", mealCategory);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("mealCategory")) {
                MealCategory mealCategory = (MealCategory) arguments.get("mealCategory");
                // Picks the Bundle method from the declared MealCategory type in the same order as
                // for the meal: Parcelable first, then Serializable, otherwise
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(MealCategory.class) || mealCategory == null) {
                    __outArguments.putParcelable("mealCategory", (Parcelable) Parcelable.class.cast(mealCategory));
                } else if (Serializable.class.isAssignableFrom(MealCategory.class)) {
                    __outArguments.putSerializable("mealCategory", (Serializable) Serializable.class.cast(mealCategory));
                } else {
                    throw new UnsupportedOperationException(MealCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_selectDeliveryMealsFragment_to_pickAMealFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MealCategory getMealCategory() {
            return (MealCategory) arguments.get("mealCategory");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionSelectDeliveryMealsFragmentToPickAMealFragment that = (ActionSelectDeliveryMealsFragmentToPickAMealFragment) object;
            if (arguments.containsKey("mealCategory") != that.arguments.containsKey("mealCategory")) {
                return false;
            }
            if (getMealCategory() != null ? !getMealCategory().equals(that.getMealCategory()) : that.getMealCategory() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getMealCategory() != null ? getMealCategory().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSelectDeliveryMealsFragmentToPickAMealFragment(actionId=" + getActionId() + "){"
                    + "mealCategory=" + getMealCategory()
                    + "}";
        }
    }

    /**
     * Carries a single long argument to the add-to-cart confirmation screen; the value is kept
     * boxed as a Long in the map.
     */
    public static class ActionSelectDeliveryMealsFragmentToAddToCartConfirmationFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionSelectDeliveryMealsFragmentToAddToCartConfirmationFragment(long orderDietId) {
            // Autoboxes the id to Long. The key is then always present, which getOrderDietId
            // relies on, because unboxing a missing entry would throw NullPointerException.
            this.arguments.put("orderDietId", orderDietId);
        }

        @NonNull
        public ActionSelectDeliveryMealsFragmentToAddToCartConfirmationFragment setOrderDietId(
                long orderDietId) {
            this.arguments.put("orderDietId", orderDietId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("orderDietId")) {
                // Stored as a primitive long through putLong, so the Parcelable or Serializable
                // checks used by the other actions are not needed.
                __outArguments.putLong("orderDietId", (long) arguments.get("orderDietId"));
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_selectDeliveryMealsFragment_to_addToCartConfirmationFragment;
        }

        @SuppressWarnings("unchecked")
        public long getOrderDietId() {
            // The cast unboxes the stored Long.
            return (long) arguments.get("orderDietId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionSelectDeliveryMealsFragmentToAddToCartConfirmationFragment that = (ActionSelectDeliveryMealsFragmentToAddToCartConfirmationFragment) object;
            if (arguments.containsKey("orderDietId") != that.arguments.containsKey("orderDietId")) {
                return false;
            }
            if (getOrderDietId() != that.getOrderDietId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. Example: id 5
            // gives 5 ^ 0 = 5, so result = 31*1+5 = 36. For id -1 the two halves cancel, so it
            // contributes 0.
            result = 31 * result + (int) (getOrderDietId() ^ (getOrderDietId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSelectDeliveryMealsFragmentToAddToCartConfirmationFragment(actionId=" + getActionId() + "){"
                    + "orderDietId=" + getOrderDietId()
                    + "}";
        }
    }
}
