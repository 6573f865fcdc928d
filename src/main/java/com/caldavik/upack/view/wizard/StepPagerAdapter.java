/*
 * Supplies the three wizard step fragments to a view pager, one per page, together with a page
 * title. The fragments are built once in the constructor and held in a sparse array keyed by page
 * index, so each position returns the same instance every time.
 */
package com.caldavik.upack.view.wizard;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.wizard.WizardFragment_1;
import com.caldavik.upack.view.fragment.wizard.WizardFragment_2;
import com.caldavik.upack.view.fragment.wizard.WizardFragment_3;

public class StepPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private SparseArray<BaseFragment> wizards;

    public StepPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        initWizards();
    }

    @Override
    public Fragment getItem(int i) {
        // Positions 0 to 2 map to the three wizard fragments; any other index yields null from the
        // sparse array.
        return wizards.get(i);
    }

    @Override
    public int getCount() {
        return wizards.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page gets the same title string, whatever its position.
        return context.getString(R.string.wizardTitle);
    }

    private void initWizards() {
        // Initial capacity matches the three fragments appended in ascending key order, which
        // append handles without re-sorting.
        wizards = new SparseArray<>(3);
        wizards.append(0, new WizardFragment_1());
        wizards.append(1, new WizardFragment_2());
        wizards.append(2, new WizardFragment_3());
    }
}
